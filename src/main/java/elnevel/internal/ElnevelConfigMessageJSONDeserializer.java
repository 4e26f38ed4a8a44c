/*
 * Builds config messages from the body of a JMS message. Each method parses the body with the
 * inherited parseMessage, reads named fields through one JSONValueSerializer and passes them to
 * the message constructor with a null reply handler. The trailing ElnevelType arguments give a
 * field's shape from the outermost container inward. Objects marked NESTED are built by a
 * NestedRecordFactory.
 */
package elnevel.internal;

import elnevel.config.CommandListMessage;
import elnevel.config.CommandMessage;
import elnevel.config.ElnevelConfigMessageConstants;
import elnevel.config.FileWriteListMessage;
import elnevel.config.FileWriteMessage;

import java.util.List;

import javax.jms.Message;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageCreationException;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONDeserializer;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;
import net.comerge.elnevel.core.messages.json.NestedRecord;
import net.comerge.elnevel.core.messages.json.NestedRecordFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON message bodies into config messages; every JSON error or rejected field is rethrown as
 * ElnevelMessageCreationException so callers see one exception type.
 */
public class ElnevelConfigMessageJSONDeserializer extends JSONDeserializer {

	/**
	 * Created once per deserializer and reused for every field of every message, including from
	 * the anonymous record factory.
	 */
	private final JSONValueSerializer fSerializer = JSONValueSerializer.createDefault();

	public ElnevelMessage deserializeCommandMessage(Message message) throws ElnevelMessageCreationException {
		// Parsing runs before the try block, so only failures from field reads and constructors
		// are wrapped by the catch.
		JSONObject jsonContent = parseMessage(message);
		try {
			// A null third argument means no nested record factory is needed; a lone STRING type
			// reads a plain string value.
			String command = fSerializer.deserialize(ElnevelConfigMessageConstants.COMMAND_MESSAGE_COMMAND_NAME, jsonContent, null, ElnevelType.STRING);
			return new CommandMessage(command, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeCommandListMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			// SEQUENCE followed by STRING reads a JSON array of strings, giving a List<String>.
			List<String> commands = fSerializer.deserialize(ElnevelConfigMessageConstants.COMMAND_LIST_MESSAGE_COMMANDS_NAME, jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.STRING);
			return new CommandListMessage(commands, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeFileWriteMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			String name = fSerializer.deserialize(ElnevelConfigMessageConstants.FILE_WRITE_MESSAGE_NAME_NAME, jsonContent, null, ElnevelType.STRING);
			String content = fSerializer.deserialize(ElnevelConfigMessageConstants.FILE_WRITE_MESSAGE_CONTENT_NAME, jsonContent, null, ElnevelType.STRING);
			return new FileWriteMessage(name, content, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeFileWriteListMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			// SEQUENCE then NESTED reads an array of objects, and each element object is handed to
			// createNestedRecord to become one ConfigFileRecord.
			List<FileWriteListMessage.ConfigFileRecord> files = fSerializer.deserialize(ElnevelConfigMessageConstants.FILE_WRITE_LIST_MESSAGE_FILES_NAME, jsonContent, new NestedRecordFactory() {

				@Override
				public NestedRecord createNestedRecord(JSONObject jsonContent) throws JSONException {
					String name = fSerializer.deserialize(ElnevelConfigMessageConstants.FILE_WRITE_LIST_MESSAGE_CONFIG_FILE_RECORD_NAME_NAME, jsonContent, null, ElnevelType.STRING);
					String content = fSerializer.deserialize(ElnevelConfigMessageConstants.FILE_WRITE_LIST_MESSAGE_CONFIG_FILE_RECORD_CONTENT_NAME, jsonContent, null, ElnevelType.STRING);
					return new FileWriteListMessage.ConfigFileRecord(name, content);
				}

			}, ElnevelType.SEQUENCE, ElnevelType.NESTED);
			return new FileWriteListMessage(files, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

}
