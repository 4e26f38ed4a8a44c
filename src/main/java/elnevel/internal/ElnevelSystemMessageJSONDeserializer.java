/*
 * Builds system messages from JMS messages for the system message factory.
 */
package elnevel.internal;

import elnevel.system.StatusRequestMessage;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.json.JSONDeserializer;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

public class ElnevelSystemMessageJSONDeserializer extends JSONDeserializer {
	@SuppressWarnings("unused")
	private final JSONValueSerializer fSerializer;
	
	public ElnevelSystemMessageJSONDeserializer() {
		super();
		
		fSerializer = JSONValueSerializer.createDefault();
	}

	public ElnevelMessage deserializeStatusRequestMessage(Message message) throws ElnevelMessageCreationException {
		// A status request has no fields, so the incoming message is not read; null leaves the new
		// request without a reply handler.
		return new StatusRequestMessage(null);
	}
}
