/*
 * Maps an incoming JMS message to one of four config message kinds by comparing the type name from
 * getType against constants. The whole message then goes to the matching method of a single
 * deserializer held by the factory.
 */
package elnevel.internal;

import elnevel.config.ElnevelConfigMessageConstants;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelMessageFactory;

public class ElnevelConfigMessageFactory extends ElnevelMessageFactory {

	private final ElnevelConfigMessageJSONDeserializer fDeserializer = new ElnevelConfigMessageJSONDeserializer();

	@Override
	public ElnevelMessage createMessage(Message message) throws ElnevelMessageCreationException {
		String type = getType(message);
		// The constant is the receiver of equals, so a null type matches no branch and ends in the
		// exception below instead of a NullPointerException.
		if (ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_COMMAND.equals(type)) {
			return fDeserializer.deserializeCommandMessage(message);
		} else if (ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_COMMAND_LIST.equals(type)) {
			return fDeserializer.deserializeCommandListMessage(message);
		} else if (ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_FILE_WRITE.equals(type)) {
			return fDeserializer.deserializeFileWriteMessage(message);
		} else if (ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_FILE_WRITE_LIST.equals(type)) {
			return fDeserializer.deserializeFileWriteListMessage(message);
		}
		throw new ElnevelMessageCreationException("Unknown message type <" + type + "> can not create a elnevel message for the message <" + message + ">");
	}

}
