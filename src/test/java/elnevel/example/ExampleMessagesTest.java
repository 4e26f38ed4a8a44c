/*
 * Round-trips each example message through its JMS text form and the example factory, and checks
 * every field on the other side. Also checks that wrongly typed JSON values and broken constructor
 * rules fail, and how handlers sort messages between their typed handle and
 * processUnhandledMessage.
 */
package elnevel.example;

import static elnevel.Jms.sent;
import static elnevel.Jms.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import elnevel.example.ComplexMessage.NestedMessageRecord;
import elnevel.internal.ElnevelExampleMessageFactory;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;

import org.junit.jupiter.api.Test;

class ExampleMessagesTest {

	/**
	 * A single factory serves every test, since createMessage takes all of its input from the JMS
	 * message.
	 */
	private final ElnevelExampleMessageFactory fFactory = new ElnevelExampleMessageFactory();

	/**
	 * Collects what the typed handle gets, and what reaches processUnhandledMessage.
	 */
	private static class Received extends SimpleMessageHandler {
		/**
		 * Set by the typed handle, and stays null if the message went elsewhere.
		 */
		SimpleMessage handled;
		/**
		 * Set when the base handler passes a message on as unhandled, instead of logging it.
		 */
		ElnevelMessage unhandled;

		@Override
		public void handle(SimpleMessage message) {
			handled = message;
		}

		@Override
		protected void processUnhandledMessage(ElnevelMessage message) {
			unhandled = message;
		}
	}

	@Test
	void simpleReachesItsHandler() throws Exception {
		Received received = new Received();
		received.handle(fFactory.createMessage(sent(new SimpleMessage("s", 7, true, 1.5))));
		SimpleMessage message = received.handled;
		// An exact class check, because a SimpleExtendedMessage would also land in handled, as the
		// last test shows.
		assertEquals(SimpleMessage.class, message.getClass());
		assertEquals("s", message.fieldString);
		assertEquals(7, message.fieldInteger);
		assertTrue(message.fieldBoolean);
		assertEquals(1.5, message.fieldDouble);
	}

	@Test
	void simpleWithoutStringComesBackWithNull() throws Exception {
		// A null string must come back as null, not as an empty or "null" string.
		assertNull(((SimpleMessage) fFactory.createMessage(sent(new SimpleMessage(null, 1, false, 0)))).fieldString);
	}

	@Test
	void simpleExtendedReachesItsHandler() throws Exception {
		AtomicReference<SimpleExtendedMessage> received = new AtomicReference<>();
		new SimpleExtendedMessageHandler() {
			@Override
			public void handle(SimpleExtendedMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new SimpleExtendedMessage(new byte[] {1, 2, 3}, "s", -4, false, 2.0))));
		SimpleExtendedMessage message = received.get();
		assertArrayEquals(new byte[] {1, 2, 3}, message.fieldBinary);
		assertEquals("s", message.fieldString);
		assertEquals(-4, message.fieldInteger);
		assertEquals(false, message.fieldBoolean);
		assertEquals(2.0, message.fieldDouble);
	}

	@Test
	void specialReachesItsHandler() throws Exception {
		AtomicReference<SpecialMessage> received = new AtomicReference<>();
		new SpecialMessageHandler() {
			@Override
			public void handle(SpecialMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new SpecialMessage(0.25, -3.5, "Grüße ✓"))));
		assertEquals(0.25, received.get().fieldDoubleOne);
		assertEquals(-3.5, received.get().fieldDoubleTwo);
		assertEquals("Grüße ✓", received.get().fieldUnicode);
	}

	@Test
	void complexReachesItsHandler() throws Exception {
		AtomicReference<ComplexMessage> received = new AtomicReference<>();
		new ComplexMessageHandler() {
			@Override
			public void handle(ComplexMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new ComplexMessage(5, true, "c", 0.5, new byte[] {9, 8},
				List.of(1L, 2L), List.of(true, false), Map.of("a", 1.5, "b", -2.0), Map.of("k", "v", "l", "w"),
				List.of(List.of(1L, 2L), List.of(3L)), Map.of("m", Map.of("x", 1.0), "n", Map.of()),
				List.of(Map.of("p", "q"), Map.of()), Map.of("r", List.of(true), "s", List.of(false, true)),
				Map.of("first", new NestedMessageRecord(1, 2), "second", new NestedMessageRecord(-3, 0))))));
		ComplexMessage message = received.get();
		assertEquals(5, message.fieldInteger);
		assertTrue(message.fieldBoolean);
		assertEquals("c", message.fieldString);
		assertEquals(0.5, message.fieldDouble);
		assertArrayEquals(new byte[] {9, 8}, message.fieldBinary);
		assertEquals(List.of(1L, 2L), message.fieldArrayInteger);
		assertEquals(List.of(true, false), message.fieldArrayBoolean);
		assertEquals(Map.of("a", 1.5, "b", -2.0), message.fieldMapDouble);
		assertEquals(Map.of("k", "v", "l", "w"), message.fieldMapString);
		assertEquals(List.of(List.of(1L, 2L), List.of(3L)), message.fieldArrayArray);
		assertEquals(Map.of("m", Map.of("x", 1.0), "n", Map.of()), message.fieldMapMap);
		assertEquals(List.of(Map.of("p", "q"), Map.of()), message.fieldArrayMap);
		assertEquals(Map.of("r", List.of(true), "s", List.of(false, true)), message.fieldMapArray);
		assertEquals(2, message.fieldNested.size());
		assertEquals(1, message.fieldNested.get("first").open);
		assertEquals(2, message.fieldNested.get("first").closed);
		assertEquals(-3, message.fieldNested.get("second").open);
		assertEquals(0, message.fieldNested.get("second").closed);
	}

	@Test
	void factoryRejectsAnUnknownType() {
		// A JMSType that names no example message must fail as a creation exception.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("nope", "{}")));
	}

	@Test
	void valuesOfTheWrongKindGiveCreationExceptions() {
		// The prefix ends at the field_integer key, so each case below appends only the integer
		// value and the rest of the body.
		String simple = "{\"field_string\":\"s\",\"field_boolean\":true,\"field_double\":1.5,\"field_integer\":";
		// JSON null is refused for the integer, and 7.5 is refused because it is not a whole
		// number.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("simple", simple + "null}")));
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("simple", simple + "7.5}")));
		// An otherwise valid body with a binary string that does not decode as Base64 must also
		// fail.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("simple_extended", simple + "7,\"field_binary\":\"not Base64!\"}")));
	}

	@Test
	void constructorsEnforceTheirRules() {
		// The cases: a null binary; a negative first double; a null or empty unicode string; and,
		// for the complex message, an integer of 0, a null binary, and a null or empty nested map.
		assertThrows(IllegalArgumentException.class, () -> new SimpleExtendedMessage(null, "s", 1, true, 1));
		assertThrows(IllegalArgumentException.class, () -> new SpecialMessage(-0.5, 1, "u"));
		assertThrows(IllegalArgumentException.class, () -> new SpecialMessage(1, 1, null));
		assertThrows(IllegalArgumentException.class, () -> new SpecialMessage(1, 1, ""));
		assertThrows(IllegalArgumentException.class, () -> complex(0, new byte[0], Map.of("n", new NestedMessageRecord(1, 1))));
		assertThrows(IllegalArgumentException.class, () -> complex(1, null, Map.of("n", new NestedMessageRecord(1, 1))));
		assertThrows(IllegalArgumentException.class, () -> complex(1, new byte[0], null));
		assertThrows(IllegalArgumentException.class, () -> complex(1, new byte[0], Map.of()));
	}

	/**
	 * Fills every other field with a fixed valid value, so each call differs only in the three
	 * arguments under test. A call with 1, an empty array and one nested record is valid.
	 */
	private static ComplexMessage complex(long fieldInteger, byte[] fieldBinary, Map<String, NestedMessageRecord> fieldNested) {
		return new ComplexMessage(fieldInteger, true, "c", 0.5, fieldBinary, List.of(1L), List.of(true), Map.of("a", 1.0),
				Map.of("k", "v"), List.of(List.of()), Map.of("m", Map.of()), List.of(Map.of()), Map.of("r", List.of()), fieldNested);
	}

	@Test
	void rebuiltSpecialWithNegativeDoubleOneIsRejected() {
		// The negative first double is refused on the receive path too, and it surfaces as a
		// creation exception rather than an IllegalArgumentException.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(
				text("special", "{\"field_double_one\":-1,\"field_double_two\":0,\"field_unicode\":\"u\"}")));
	}

	@Test
	void handlersPassOtherMessagesOn() {
		// A SpecialMessage given to a SimpleMessageHandler goes to processUnhandledMessage
		// unchanged.
		Received received = new Received();
		ElnevelMessage special = new SpecialMessage(1, 1, "u");
		received.handle(special);
		assertSame(special, received.unhandled);

		SimpleExtendedMessage extended = new SimpleExtendedMessage(new byte[0], "s", 1, true, 1);
		// An extended message reaches the SimpleMessage handle, so a subclass counts as handled.
		received.handle(extended);
		assertSame(extended, received.handled);

		AtomicReference<ElnevelMessage> unhandled = new AtomicReference<>();
		SimpleMessage simple = new SimpleMessage("s", 1, true, 1);
		// The reverse case: a plain SimpleMessage given to a SimpleExtendedMessageHandler must be
		// passed on as unhandled.
		new SimpleExtendedMessageHandler() {
			@Override
			public void handle(SimpleExtendedMessage message) {
			}

			@Override
			protected void processUnhandledMessage(ElnevelMessage message) {
				unhandled.set(message);
			}
		}.handle(simple);
		assertSame(simple, unhandled.get());
	}

}
