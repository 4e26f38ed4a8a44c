package elnevel.example;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

/**
 * Forwards only SpecialMessage instances to the typed handle; other messages go to the base
 * handler's handling.
 */
public abstract class SpecialMessageHandler extends ElnevelMessageHandler {

	public abstract void handle(SpecialMessage message);

	@Override
	public void handle(ElnevelMessage message) {
		if (message instanceof SpecialMessage) {
			handle((SpecialMessage) message);
		} else {
			super.handle(message);
		}
	}

}
