package elnevel.config;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FileWriteMessage
 */
public class FileWriteMessage extends ElnevelMessage {


	/**
	 * The field containing the value for the name field
     */
	public final String name;

	/**
	 * The field containing the value for the content field
     */
	public final String content;

	/**
	 * FileWriteMessage constructor.
	 * @param name The name of the file_write message.
	 * @param content The content of the file_write message.
	 */
	public FileWriteMessage(String name, String content) {
		// This overload uses a null reply handler.
		this(name, content, null);
	}

	/**
	 * FileWriteMessage constructor.
	 * @param name The name of the file_write message.
	 * @param content The content of the file_write message.
	 * @param replyHandler The replyhandler to handle replies of the file_write message.
	 */
	public FileWriteMessage(String name, String content, ElnevelMessageHandler replyHandler) {
		super(replyHandler);

		this.name = name;

		// Null is checked before length, so a null name throws IllegalArgumentException rather
		// than NullPointerException.
		if (name == null) throw new IllegalArgumentException("name must not be null");

		// An empty name is rejected.
		if (name.length() == 0) throw new IllegalArgumentException("name must not be empty");

		this.content = content;

		// Content may be an empty string, for example an empty file; only null is rejected.
		if (content == null) throw new IllegalArgumentException("content must not be null");

	}

	/**
	 * serializes the internal field values.
	 * @param json The json object to store the serialized fields.
	 */
    @Override
	public void serialize(JSONObject json) throws JSONException {
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		// The name and content are written under the "name" and "content" keys, as strings.
		json.put(ElnevelConfigMessageConstants.FILE_WRITE_MESSAGE_NAME_NAME, 
			serializer.serialize(name, 
				ElnevelType.STRING));
		json.put(ElnevelConfigMessageConstants.FILE_WRITE_MESSAGE_CONTENT_NAME, 
			serializer.serialize(content, 
				ElnevelType.STRING));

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
		// The type name is "file_write", in the "elnevel.config" namespace.
		return ElnevelMessageType.getType(getNamespace(),ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_FILE_WRITE);
	}

}
