package elnevel.config;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

/**
 * CommandMessageHandler
 */
public abstract class CommandMessageHandler extends ElnevelMessageHandler {

	/**
	 * Called when a message of the command type is received.
	 * @param message The command message.
	 */
	public abstract void handle(CommandMessage message);

	/**
	 * Will cast the message to a message of the CommandMessage type
	 * and calls handle(CommandMessage) if possible.
	 * @param message The command message.
	 */
	@Override
	public void handle(ElnevelMessage message) {
		
		// Only command messages reach the typed handle method.
		if (message instanceof CommandMessage) {
			handle((CommandMessage) message);
		} else {
			// Other message types go to the base handler.
			super.handle(message);
		}

	}

}
