/*
 * Recognises one message type: when getType yields the send type name, the body is decoded into a
 * SendMessage. Any other name, null included, raises ElnevelMessageCreationException.
 */
package elnevel.internal;

import elnevel.mail.ElnevelMailMessageConstants;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelMessageFactory;

public class ElnevelMailMessageFactory extends ElnevelMessageFactory {

	private final ElnevelMailMessageJSONDeserializer fDeserializer = new ElnevelMailMessageJSONDeserializer();

	@Override
	public ElnevelMessage createMessage(Message message) throws ElnevelMessageCreationException {
		String type = getType(message);
		// Adding a mail message type needs a branch here and a matching method in
		// ElnevelMailMessageJSONDeserializer.
		if (ElnevelMailMessageConstants.MESSAGE_TYPE_NAME_SEND.equals(type)) {
			return fDeserializer.deserializeSendMessage(message);
		}
		throw new ElnevelMessageCreationException("Unknown message type <" + type + "> can not create a elnevel message for the message <" + message + ">");
	}

}
