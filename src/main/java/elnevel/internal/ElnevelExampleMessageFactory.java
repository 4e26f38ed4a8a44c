/*
 * Chooses how to rebuild an example message from a JMS message. The type name from getType selects
 * one of four deserializer methods; a name with no branch raises ElnevelMessageCreationException
 * naming both the type and the message.
 */
package elnevel.internal;

import elnevel.example.ElnevelExampleMessageConstants;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelMessageFactory;

public class ElnevelExampleMessageFactory extends ElnevelMessageFactory {

	private final ElnevelExampleMessageJSONDeserializer fDeserializer = new ElnevelExampleMessageJSONDeserializer();

	@Override
	public ElnevelMessage createMessage(Message message) throws ElnevelMessageCreationException {
		String type = getType(message);
		// Each constant must equal what the matching message class returns from getType, or
		// received messages of that kind fall through to the exception; putting the constant first
		// also keeps a null type from throwing NullPointerException.
		if (ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_SIMPLE.equals(type)) {
			return fDeserializer.deserializeSimpleMessage(message);
		} else if (ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_SIMPLE_EXTENDED.equals(type)) {
			return fDeserializer.deserializeSimpleExtendedMessage(message);
		} else if (ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_SPECIAL.equals(type)) {
			return fDeserializer.deserializeSpecialMessage(message);
		} else if (ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_COMPLEX.equals(type)) {
			return fDeserializer.deserializeComplexMessage(message);
		}
		throw new ElnevelMessageCreationException("Unknown message type <" + type + "> can not create a elnevel message for the message <" + message + ">");
	}

}
