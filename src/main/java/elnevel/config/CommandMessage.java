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
 * CommandMessage
 */
public class CommandMessage extends ElnevelMessage {


	/**
	 * The field containing the value for the command field
     */
	public final String command;

	/**
	 * CommandMessage constructor.
	 * @param command The command of the command message.
	 */
	public CommandMessage(String command) {
		// This overload creates a message with no reply handler.
		this(command, null);
	}

	/**
	 * CommandMessage constructor.
	 * @param command The command of the command message.
	 * @param replyHandler The replyhandler to handle replies of the command message.
	 */
	public CommandMessage(String command, ElnevelMessageHandler replyHandler) {
		// Both checks run after the superclass constructor and the field assignment. A failure
		// throws before the object can be used.
		super(replyHandler);

		this.command = command;

		// The null check comes before the length check, so length() is never called on null.
		if (command == null) throw new IllegalArgumentException("command must not be null");

		// An empty command is rejected here, while FileWriteMessage allows empty content.
		if (command.length() == 0) throw new IllegalArgumentException("command must not be empty");

	}

	/**
	 * serializes the internal field values.
	 * @param json The json object to store the serialized fields.
	 */
    @Override
	public void serialize(JSONObject json) throws JSONException {
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		// The string is written under the "command" key, which is also the name of the message
		// type.
		json.put(ElnevelConfigMessageConstants.COMMAND_MESSAGE_COMMAND_NAME, 
			serializer.serialize(command, 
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
		// The type comes from the "elnevel.config" namespace and the "command" name.
		return ElnevelMessageType.getType(getNamespace(),ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_COMMAND);
	}

}
