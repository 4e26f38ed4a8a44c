package elnevel.example;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

/**
 * ComplexMessageHandler
 */
public abstract class ComplexMessageHandler extends ElnevelMessageHandler {

	/**
	 * Called when a message of the complex type is received.
	 * @param message The complex message.
	 */
	public abstract void handle(ComplexMessage message);

	/**
	 * Will cast the message to a message of the ComplexMessage type
	 * and calls handle(ComplexMessage) if possible.
	 * @param message The complex message.
	 */
	@Override
	public void handle(ElnevelMessage message) {
		
		// Only complex messages reach the typed handle method.
		if (message instanceof ComplexMessage) {
			handle((ComplexMessage) message);
		} else {
			// Other messages go to the base class handler.
			super.handle(message);
		}

	}

}
