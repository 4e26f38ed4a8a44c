package net.comerge.elnevel.core.messages.json;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class of the deserializers that read messages from the JSON body of a JMS text message.
 */
public abstract class JSONDeserializer {

	/**
	 * Parses the body of a JMS text message as a JSON object.
	 * @param message The received JMS message.
	 * @return the JSON object of the body.
	 * @throws ElnevelMessageCreationException if the message is no text message or its body no JSON
	 * object.
	 */
	protected JSONObject parseMessage(Message message) throws ElnevelMessageCreationException {
		// Also true for null, so a null message gets this exception as well.
		if (!(message instanceof TextMessage)) {
			throw new ElnevelMessageCreationException("The message <" + message + "> is not a text message");
		}
		try {
			// Throws JSONException when the body is not a JSON object, for example "not json" or a
			// JSON array.
			return new JSONObject(((TextMessage) message).getText());
		} catch (JMSException | JSONException e) {
			// Both kinds are wrapped so factories report one checked type.
			throw new ElnevelMessageCreationException(e);
		}
	}

}
