/*
 * Checks that the system message factory turns a status request passed through sent back into a
 * StatusRequestMessage that a handler receives, and that it throws a creation exception for a type
 * it does not recognise.
 */
package elnevel.system;

import static elnevel.Jms.sent;
import static elnevel.Jms.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.atomic.AtomicReference;

import elnevel.internal.ElnevelSystemMessageFactory;

import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;

import org.junit.jupiter.api.Test;

class SystemMessagesTest {

	private final ElnevelSystemMessageFactory fFactory = new ElnevelSystemMessageFactory();

	@Test
	void statusRequestReachesItsHandler() throws Exception {
		AtomicReference<StatusRequestMessage> received = new AtomicReference<>();
		// The anonymous handler only records its argument, so the test can check the concrete
		// class the factory built.
		new StatusRequestMessageHandler() {
			@Override
			public void handle(StatusRequestMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new StatusRequestMessage())));
		assertEquals(StatusRequestMessage.class, received.get().getClass());
	}

	@Test
	void factoryRejectsAnUnknownType() {
		// createMessage must throw rather than return anything for this type.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("nope", "{}")));
	}

}
