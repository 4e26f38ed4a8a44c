/*
 * Checks that each config message survives a round trip through its JMS text form and the config
 * factory, and reaches the matching typed handler. Also checks that malformed input becomes a
 * creation exception and that constructors refuse missing values.
 */
package elnevel.config;

import static elnevel.Jms.sent;
import static elnevel.Jms.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import elnevel.config.FileWriteListMessage.ConfigFileRecord;
import elnevel.internal.ElnevelConfigMessageFactory;

import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;

import org.apache.activemq.command.ActiveMQMessage;
import org.junit.jupiter.api.Test;

class ConfigMessagesTest {

	/**
	 * A single factory serves every test, since createMessage takes all of its input from the JMS
	 * message.
	 */
	private final ElnevelConfigMessageFactory fFactory = new ElnevelConfigMessageFactory();

	@Test
	void commandReachesItsHandler() throws Exception {
		AtomicReference<CommandMessage> received = new AtomicReference<>();
		// createMessage returns an ElnevelMessage, so the call below binds to
		// handle(ElnevelMessage). The test passes only if the handler routes it to this typed
		// override.
		new CommandMessageHandler() {
			@Override
			public void handle(CommandMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new CommandMessage("ls -l"))));
		assertEquals("ls -l", received.get().command);
	}

	@Test
	void commandListReachesItsHandler() throws Exception {
		AtomicReference<CommandListMessage> received = new AtomicReference<>();
		new CommandListMessageHandler() {
			@Override
			public void handle(CommandListMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new CommandListMessage(List.of("cd /tmp", "ls")))));
		assertEquals(List.of("cd /tmp", "ls"), received.get().commands);
	}

	@Test
	void fileWriteReachesItsHandler() throws Exception {
		AtomicReference<FileWriteMessage> received = new AtomicReference<>();
		new FileWriteMessageHandler() {
			@Override
			public void handle(FileWriteMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new FileWriteMessage("a.conf", "x=1\n"))));
		assertEquals("a.conf", received.get().name);
		assertEquals("x=1\n", received.get().content);
	}

	@Test
	void fileWriteListReachesItsHandler() throws Exception {
		AtomicReference<FileWriteListMessage> received = new AtomicReference<>();
		new FileWriteListMessageHandler() {
			@Override
			public void handle(FileWriteListMessage message) {
				received.set(message);
			}
		}.handle(fFactory.createMessage(sent(new FileWriteListMessage(List.of(new ConfigFileRecord("a.conf", "x=1"), new ConfigFileRecord("b.conf", ""))))));
		List<ConfigFileRecord> files = received.get().files;
		assertEquals(2, files.size());
		assertEquals("a.conf", files.get(0).name);
		assertEquals("x=1", files.get(0).content);
		assertEquals("b.conf", files.get(1).name);
		assertEquals("", files.get(1).content);
	}

	@Test
	void factoryRejectsAnUnknownType() {
		// A JMSType that names no config message must fail as a creation exception rather than
		// give null.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("nope", "{}")));
	}

	@Test
	void badBodiesGiveCreationExceptions() {
		// The cases, in order: a body that is not JSON, a missing field, a number where a string
		// belongs, a string where a list belongs, and a string where a record object belongs.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("command", "not json")));
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("command", "{\"other\":\"ls\"}")));
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("command", "{\"command\":5}")));
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("command_list", "{\"commands\":\"ls\"}")));
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(text("file_write_list", "{\"files\":[\"a.conf\"]}")));
		ActiveMQMessage notText = new ActiveMQMessage();
		notText.setJMSType("command");
		// A JMS message without a text body is refused as well.
		assertThrows(ElnevelMessageCreationException.class, () -> fFactory.createMessage(notText));
	}

	@Test
	void constructorsRejectMissingValues() {
		// Null or empty commands and names are refused. A null content is refused, but an empty
		// content is accepted.
		assertThrows(IllegalArgumentException.class, () -> new CommandMessage(null));
		assertThrows(IllegalArgumentException.class, () -> new CommandMessage(""));
		assertThrows(IllegalArgumentException.class, () -> new CommandListMessage(null));
		assertThrows(IllegalArgumentException.class, () -> new FileWriteMessage(null, "x"));
		assertThrows(IllegalArgumentException.class, () -> new FileWriteMessage("", "x"));
		assertThrows(IllegalArgumentException.class, () -> new FileWriteMessage("a.conf", null));
		assertThrows(IllegalArgumentException.class, () -> new ConfigFileRecord(null, "x"));
		assertThrows(IllegalArgumentException.class, () -> new ConfigFileRecord("", "x"));
		assertThrows(IllegalArgumentException.class, () -> new ConfigFileRecord("a.conf", null));
		assertThrows(IllegalArgumentException.class, () -> new FileWriteListMessage(null));
	}

}
