package net.comerge.elnevel.core.messages;

import java.util.logging.Logger;

/**
 * The base class of all message handlers; a message that no subclass takes is logged as
 * unhandled.
 */
public abstract class ElnevelMessageHandler {

	/**
	 * One logger shared by all handlers.
	 */
	private static final Logger fLogger = Logger.getLogger(ElnevelMessageHandler.class.getName());

	/**
	 * Handles a message; this base implementation passes it to processUnhandledMessage.
	 * @param message The received message.
	 */
	public void handle(ElnevelMessage message) {
		// Subclasses override this to take their messages. Overriding processUnhandledMessage
		// changes what happens to the rest.
		processUnhandledMessage(message);
	}

	/**
	 * Called for a message that this handler does not take; logs a warning.
	 * @param message The message that was not handled.
	 */
	protected void processUnhandledMessage(ElnevelMessage message) {
		// Relies on getNamespace and getType being non-null.
		fLogger.warning("Unhandled message of namespace <" + message.getNamespace().getName() + "> and type <" + message.getType().getName() + ">");
	}

}
