/*
 * Reads lines of namespace, type and JSON body from standard input, sends each body as a JMS text
 * message to a queue named after its namespace on an in-process ActiveMQ broker, and receives it
 * back to rebuild it with that namespace's factory. The rebuilt message is serialized again and
 * printed, or the line prints "error: " and a reason, and the loop moves on to the next line.
 */
package elnevel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;

import elnevel.config.ElnevelConfigMessageConstants;
import elnevel.example.ElnevelExampleMessageConstants;
import elnevel.internal.ElnevelConfigMessageFactory;
import elnevel.internal.ElnevelExampleMessageFactory;
import elnevel.internal.ElnevelMailMessageFactory;
import elnevel.internal.ElnevelSystemMessageFactory;
import elnevel.mail.ElnevelMailMessageConstants;
import elnevel.system.ElnevelSystemMessageConstants;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelMessageFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONObject;

/**
 * The example: reads lines of the form {@code <namespace> <type> <JSON body>} from standard input,
 * sends each as a JMS text message through an embedded, non-persistent ActiveMQ broker, rebuilds
 * the received message with its namespace's factory and prints it.
 */
public class JmsExample {

	/**
	 * Runs the example until the end of standard input.
	 * @param args Not used.
	 * @throws Exception if the broker fails or a rebuilt message can not be serialized.
	 */
	public static void main(String[] args) throws Exception {
		// Keyed by namespace name, so the first token of a line picks the factory that rebuilds
		// it.
		Map<String, ElnevelMessageFactory> factories = new HashMap<>();
		factories.put(ElnevelConfigMessageConstants.ELNEVEL_CONFIG_NAMESPACE_NAME, new ElnevelConfigMessageFactory());
		factories.put(ElnevelExampleMessageConstants.ELNEVEL_EXAMPLE_NAMESPACE_NAME, new ElnevelExampleMessageFactory());
		factories.put(ElnevelMailMessageConstants.ELNEVEL_MAIL_NAMESPACE_NAME, new ElnevelMailMessageFactory());
		factories.put(ElnevelSystemMessageConstants.ELNEVEL_SYSTEM_NAMESPACE_NAME, new ElnevelSystemMessageFactory());

		// The vm URL starts a broker inside this JVM, and with persistence off its queued messages
		// live only in memory.
		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false&broker.useJmx=false");
		try (Connection connection = connectionFactory.createConnection()) {
			// JMS delivers nothing to consumers until the connection is started, so without this
			// call receive() would block forever.
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				// The limit of 3 keeps spaces inside the body, so "a  b {\"k\":\"x y\"}" gives
				// "a", "b" and "{\"k\":\"x y\"}". An empty line gives a single element.
				String[] parts = line.split(" +", 3);
				try {
					// A short line goes through the same catch as a rebuild failure, so it prints
					// an error instead of ending the loop.
					if (parts.length < 3) {
						throw new ElnevelMessageCreationException("Expected <namespace> <type> <JSON body> but got <" + line + ">");
					}
					ElnevelMessageFactory factory = factories.get(parts[0]);
					if (factory == null) {
						throw new ElnevelMessageCreationException("Unknown namespace <" + parts[0] + ">");
					}
					Queue queue = session.createQueue(parts[0]);
					TextMessage sent = session.createTextMessage(parts[2]);
					// The type travels as the JMSType, which the factory reads back to choose the
					// message class.
					sent.setJMSType(parts[1]);
					ElnevelMessage message;
					// Both resources open before the send, so receive() without a timeout gets the
					// message just sent to this queue.
					try (MessageProducer producer = session.createProducer(queue); MessageConsumer consumer = session.createConsumer(queue)) {
						producer.send(sent);
						message = factory.createMessage(consumer.receive());
					}
					JSONObject json = new JSONObject();
					message.serialize(json);
					System.out.println(message.getNamespace().getName() + " " + message.getType().getName() + " " + json);
				} catch (ElnevelMessageCreationException e) {
					// Only creation failures are caught here. For one built from a cause,
					// getMessage is the cause's toString, such as
					// "java.lang.IllegalArgumentException: command must not be empty".
					System.out.println("error: " + e.getMessage());
				}
			}
		}
	}

}
