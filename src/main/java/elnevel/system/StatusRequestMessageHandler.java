/*
 * Routes a generic message to the subclass's typed handle when it is a status request; anything
 * else, including null, goes to the inherited handling.
 */
package elnevel.system;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

public abstract class StatusRequestMessageHandler extends ElnevelMessageHandler {
	public abstract void handle(StatusRequestMessage statusRequestMessage);

	@Override
	public void handle(ElnevelMessage message) {
		if (message instanceof StatusRequestMessage) {
			handle((StatusRequestMessage) message);
		} else {
			super.handle(message);
		}
	}
}
