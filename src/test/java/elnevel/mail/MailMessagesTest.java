/*
 * Checks that a mail send message survives its JMS text round trip with all four strings intact,
 * that an unknown type is refused, and that the constructor refuses each string when it is null or
 * empty.
 */
package elnevel.mail;

import static elnevel.Jms.sent;
import static elnevel.Jms.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.atomic.AtomicReference;

import elnevel.internal.ElnevelMailMessageFactory;

import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;

import org.junit.jupiter.api.Test;

class MailMessagesTest {

	/**
	 * A single factory serves every test, since createMessage takes all of its input from the JMS
	 * message.
	 */
	private final ElnevelMailMessageFactory fFactory = new ElnevelMailMessageFactory();

	@Test
	void sendReachesItsHandler() throws Exception {
		AtomicReference<SendMessage> received = new AtomicReference<>();
		new SendMessageHandler() {
			@Override
			public void handle(SendMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new SendMessage("a@example.org", "b@example.org", "Hi", "Hello"))));
		assertEquals("a@example.org", received.get().recipient);
		assertEquals("b@example.org", received.get().sender);
		assertEquals("Hi", received.get().subject);
		assertEquals("Hello", received.get().text);
	}

	@Test
	void factoryRejectsAnUnknownType() {
		// A JMSType that names no mail message must fail as a creation exception.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("nope", "{}")));
	}

	@Test
	void constructorRejectsMissingStrings() {
		// Each pair sets exactly one of recipient, sender, subject and text to null and then to
		// empty, with the other three valid.
		assertThrows(IllegalArgumentException.class, () -> new SendMessage(null, "b", "s", "t"));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("", "b", "s", "t"));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("a", null, "s", "t"));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("a", "", "s", "t"));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("a", "b", null, "t"));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("a", "b", "", "t"));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("a", "b", "s", null));
		assertThrows(IllegalArgumentException.class, () -> new SendMessage("a", "b", "s", ""));
	}

}
