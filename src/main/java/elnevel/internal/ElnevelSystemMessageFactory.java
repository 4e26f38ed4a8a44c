/*
 * Turns an incoming JMS message into an Elnevel system message by reading its type name and
 * passing the message to a JSON deserializer. Only the status request type is recognised, and any
 * other type ends in a creation exception.
 */
package elnevel.internal;

import javax.jms.Message;

import elnevel.system.ElnevelSystemMessageConstants;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelMessageFactory;

public class ElnevelSystemMessageFactory extends ElnevelMessageFactory {
	private final ElnevelSystemMessageJSONDeserializer fDeserializer;
	
	public ElnevelSystemMessageFactory() {
		super();
		
		fDeserializer = new ElnevelSystemMessageJSONDeserializer();
	}

	@Override
	public ElnevelMessage createMessage(Message message) throws ElnevelMessageCreationException {
		String type = getType(message);
		
		// Calling equals on the constant means a null type is not dereferenced here and simply
		// falls through to the exception.
		if (ElnevelSystemMessageConstants.MESSAGE_TYPE_NAME_STATUS_REQUEST.equals(type)) {
			return fDeserializer.deserializeStatusRequestMessage(message);
		} else {
			throw new ElnevelMessageCreationException("Unknown message type <" + type + "> can not create a elnevel message for the message <" + message + ">");
		}
	}
}
