package elnevel.config;

import java.util.List;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CommandListMessage
 */
public class CommandListMessage extends ElnevelMessage {


	/**
	 * The field containing the value for the commands field
     */
	public final List<String> commands;

	/**
	 * CommandListMessage constructor.
	 * @param commands The commands of the command_list message.
	 */
	public CommandListMessage(List<String> commands) {
		// Replies are not handled: the reply handler is passed on as null.
		this(commands, null);
	}

	/**
	 * CommandListMessage constructor.
	 * @param commands The commands of the command_list message.
	 * @param replyHandler The replyhandler to handle replies of the command_list message.
	 */
	public CommandListMessage(List<String> commands, ElnevelMessageHandler replyHandler) {
		// The superclass constructor has to run first, so the field is assigned before any checks
		// are done.
		super(replyHandler);

		this.commands = commands;

		// Null is rejected, but an empty list is accepted and serializes as an empty sequence. The
		// list is stored by reference, so later changes by the caller show up in what is
		// serialized.
		if (commands == null) throw new IllegalArgumentException("commands must not be null");

	}

	/**
	 * serializes the internal field values.
	 * @param json The json object to store the serialized fields.
	 */
    @Override
	public void serialize(JSONObject json) throws JSONException {
		// Each call makes a new default serializer, so serialize keeps no state between calls.
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		// The list is written under the "commands" key as a sequence, and each element is written
		// as a string.
		json.put(ElnevelConfigMessageConstants.COMMAND_LIST_MESSAGE_COMMANDS_NAME, 
			serializer.serialize(commands, 
				ElnevelType.SEQUENCE, 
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
		// The namespace plus the "command_list" name pick the type, so these must match what the
		// receiver expects.
		return ElnevelMessageType.getType(getNamespace(),ElnevelConfigMessageConstants.MESSAGE_TYPE_NAME_COMMAND_LIST);
	}

}
