package elnevel.config;

import java.util.List;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;
import net.comerge.elnevel.core.messages.json.NestedRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FileWriteListMessage
 */
public class FileWriteListMessage extends ElnevelMessage {


	/**
	 * ConfigFileRecord
	 */
	public static class ConfigFileRecord extends NestedRecord {

		/**
		 * The name of the file.
		 */
		public final String name;

		/**
		 * The content of the file.
		 */
		public final String content;

		/**
		 * ConfigFileRecord constructor.
		 * @param name The name of the file.
		 * @param content The content of the file.
		 */
		public ConfigFileRecord(String name, String content) {

			// This nested record has no reply handler. Each of its checks throws before the record
			// can be used.
			this.name = name;
			if (name == null) throw new IllegalArgumentException("name must not be null");

			// The name must be non-empty. Content may be empty, but it may not be null.
			if (name.length() == 0) throw new IllegalArgumentException("name must not be empty");

			this.content = content;
			if (content == null) throw new IllegalArgumentException("content must not be null");

		}

		/**
		 * serializes the internal field values.
		 * @param json The json object to store the serialized fields.
		 */
        @Override
		public void serialize(JSONObject json) throws JSONException {
			// The key constants are "name" and "content", the same keys FileWriteMessage uses.
			JSONValueSerializer serializer = JSONValueSerializer.createDefault();

			json.put(ElnevelConfigMessageConstants.FILE_WRITE_LIST_MESSAGE_CONFIG_FILE_RECORD_NAME_NAME, 
					serializer.serialize(name, ElnevelType.STRING));
			json.put(ElnevelConfigMessageConstants.FILE_WRITE_LIST_MESSAGE_CONFIG_FILE_RECORD_CONTENT_NAME, 
					serializer.serialize(content, ElnevelType.STRING));

		}

	}


	/**
	 * The field containing the value for the files field
     */
	public final List<ConfigFileRecord> files;

	/**
	 * FileWriteListMessage constructor.
	 * @param files The files of the file_write_list message.
	 */
	public FileWriteListMessage(List<ConfigFileRecord> files) {
		// This overload creates the message with no reply handler.
		this(files, null);
	}

	/**
	 * FileWriteListMessage constructor.
	 * @param files The files of the file_write_list message.
	 * @param replyHandler The replyhandler to handle replies of the file_write_list message.
	 */
	public FileWriteListMessage(List<ConfigFileRecord> files, ElnevelMessageHandler replyHandler) {
		super(replyHandler);

		this.files = files;

		// An empty list is accepted. Elements are not checked here, and a null element reaches the
		// serializer unchecked.
		if (files == null) throw new IllegalArgumentException("files must not be null");

	}

	/**
	 * serializes the internal field values.
	 * @param json The json object to store the serialized fields.
	 */
    @Override
	public void serialize(JSONObject json) throws JSONException {
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		// Each element is serialized as a NESTED record through its own serialize method.
		json.put(ElnevelConfigMessageConstants.FILE_WRITE_LIST_MESSAGE_FILES_NAME, 
			serializer.serialize(files, 
				ElnevelType.SEQUENCE, 
				ElnevelType.NESTED));

	}

	/**
	 * Returns the namespace of the message.
	 * @return the namespace of the message.
	 */
	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelConfigMessageConstants.ELNEVEL_CONFIG_NAMESPACE_NAME);
	}
	
	/**
	 * Returns the type of the message.
	 * @return the type of the message.
	 */
	@Override
	public ElnevelMessageType getType() {
		// The type name is "file_write_list", in the "elnevel.config" namespace.
		return ElnevelMessageType.getType(getNamespace(),ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_FILE_WRITE_LIST);
	}

}
