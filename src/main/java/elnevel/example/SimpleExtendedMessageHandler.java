/*
 * Sends SimpleExtendedMessage instances to their abstract overload, testing them first because
 * they are also SimpleMessages; plain SimpleMessage instances end in processUnhandledMessage.
 */
package elnevel.example;

import net.comerge.elnevel.core.messages.ElnevelMessage;

public abstract class SimpleExtendedMessageHandler extends SimpleMessageHandler {

	public abstract void handle(SimpleExtendedMessage message);

	@Override
	public void handle(SimpleMessage message) {
		processUnhandledMessage(message);
	}

	@Override
	public void handle(ElnevelMessage message) {
		if (message instanceof SimpleExtendedMessage) {
			handle((SimpleExtendedMessage) message);
		} else {
			super.handle(message);
		}
	}

}
