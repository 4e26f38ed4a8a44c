package elnevel;

import javax.jms.JMSException;

import net.comerge.elnevel.core.messages.ElnevelMessage;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.json.JSONObject;

/**
 * Test helper: the JMS text messages that a sender would put on the wire.
 */
public final class Jms {

	/**
	 * Static helpers only; never instantiated.
	 */
	private Jms() {
	}

	/**
	 * A text message with the given JMSType and body.
	 */
	public static ActiveMQTextMessage text(String type, String body) throws JMSException {
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setJMSType(type);
		message.setText(body);
		return message;
	}

	/**
	 * The text message holding what the message's own serialize writes, typed by its type name.
	 */
	public static ActiveMQTextMessage sent(ElnevelMessage message) throws Exception {
		JSONObject json = new JSONObject();
		message.serialize(json);
		// Only the type name goes into the JMSType. The namespace is not carried, so the test
		// picks the factory.
		return text(message.getType().getName(), json.toString());
	}

}
