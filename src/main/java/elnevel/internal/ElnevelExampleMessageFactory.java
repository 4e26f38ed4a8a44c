package elnevel.internal;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelMessageFactory;

/**
 * Rebuilds example messages from JMS messages; the type strings here must equal those returned by
 * each message class's getType.
 */
public class ElnevelExampleMessageFactory extends ElnevelMessageFactory {

	private final ElnevelExampleMessageJSONDeserializer fDeserializer = new ElnevelExampleMessageJSONDeserializer();

	@Override
	public ElnevelMessage createMessage(Message message) throws ElnevelMessageCreationException {
		String type = getType(message);
		if ("simple".equals(type)) {
			return fDeserializer.deserializeSimpleMessage(message);
		} else if ("simple_extended".equals(type)) {
			return fDeserializer.deserializeSimpleExtendedMessage(message);
		} else if ("special".equals(type)) {
			return fDeserializer.deserializeSpecialMessage(message);
		} else if ("complex".equals(type)) {
			return fDeserializer.deserializeComplexMessage(message);
		}
		// Unknown or missing type strings are reported with the full message text rather than
		// returning null.
		throw new ElnevelMessageCreationException("Unknown message type <" + type + "> can not create a elnevel message for the message <" + message + ">");
	}

}
