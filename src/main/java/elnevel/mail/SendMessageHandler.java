/*
 * Routes a generic message to the subclass's typed handle when it is a send message, and leaves
 * any other message to the base handler.
 */
package elnevel.mail;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

public abstract class SendMessageHandler extends ElnevelMessageHandler {
	public abstract void handle(SendMessage sendMessage);

	@Override
	public void handle(ElnevelMessage message) {
		if (message instanceof SendMessage) {
			handle((SendMessage) message);
		} else {
			super.handle(message);
		}
	}
}
