/*
 * Decodes the send mail message: the body is parsed, recipient, sender, subject and text are read
 * by their key constants through one reused JSONValueSerializer, and a SendMessage is built with
 * no reply handler.
 */
package elnevel.internal;

import elnevel.mail.ElnevelMailMessageConstants;
import elnevel.mail.SendMessage;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONDeserializer;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "send" mail message from JSON; all four fields are strings, and a JSON error or a field
 * the constructor rejects becomes ElnevelMessageCreationException.
 */
public class ElnevelMailMessageJSONDeserializer extends JSONDeserializer {

	private final JSONValueSerializer fSerializer = JSONValueSerializer.createDefault();

	public ElnevelMessage deserializeSendMessage(Message message) throws ElnevelMessageCreationException {
		// Parsing runs before the try block, so a failure there is not wrapped by this method's
		// catch.
		JSONObject jsonContent = parseMessage(message);
		try {
			String recipient = fSerializer.deserialize(ElnevelMailMessageConstants.SEND_MESSAGE_RECIPIENT_NAME, jsonContent, null, ElnevelType.STRING);
			String sender = fSerializer.deserialize(ElnevelMailMessageConstants.SEND_MESSAGE_SENDER_NAME, jsonContent, null, ElnevelType.STRING);
			String subject = fSerializer.deserialize(ElnevelMailMessageConstants.SEND_MESSAGE_SUBJECT_NAME, jsonContent, null, ElnevelType.STRING);
			String text = fSerializer.deserialize(ElnevelMailMessageConstants.SEND_MESSAGE_TEXT_NAME, jsonContent, null, ElnevelType.STRING);
			// Arguments follow the constructor order recipient, sender, subject, text; all are
			// strings, so swapping two still compiles and silently mixes the fields.
			return new SendMessage(recipient, sender, subject, text, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

}
