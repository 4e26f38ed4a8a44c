/*
 * Routes by runtime type: SimpleMessage instances, subclasses included, reach the abstract
 * handle(SimpleMessage), and anything else goes to ElnevelMessageHandler's own handle.
 */
package elnevel.example;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

public abstract class SimpleMessageHandler extends ElnevelMessageHandler {

	public abstract void handle(SimpleMessage message);

	@Override
	public void handle(ElnevelMessage message) {
		if (message instanceof SimpleMessage) {
			handle((SimpleMessage) message);
		} else {
			super.handle(message);
		}
	}

}
