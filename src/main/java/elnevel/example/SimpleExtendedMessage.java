/*
 * Builds a message that carries a byte array on top of the string, long, boolean and double fields
 * inherited from SimpleMessage, and writes all five into one JSONObject. The constructor first
 * passes the shared fields and reply handler to the parent, then rejects a null array with
 * IllegalArgumentException. serialize puts the binary value under its own key, then lets the
 * parent add its four keys to the same target. If a key were shared with the parent, the parent's
 * value would replace the binary entry.
 */
package elnevel.example;

import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message of type "simple_extended" in the "elnevel.example" namespace; adds a required binary
 * field to the fields of SimpleMessage.
 */
public class SimpleExtendedMessage extends SimpleMessage {

	public final byte[] fieldBinary;

	public SimpleExtendedMessage(byte[] fieldBinary, String fieldString, long fieldInteger, boolean fieldBoolean, double fieldDouble) {
		this(fieldBinary, fieldString, fieldInteger, fieldBoolean, fieldDouble, null);
	}

	public SimpleExtendedMessage(byte[] fieldBinary, String fieldString, long fieldInteger, boolean fieldBoolean, double fieldDouble, ElnevelMessageHandler replyHandler) {
		super(fieldString, fieldInteger, fieldBoolean, fieldDouble, replyHandler);
		this.fieldBinary = fieldBinary;
		// The check comes after the assignment, but the throw leaves no object behind, so a built
		// instance never holds a null array.
		if (fieldBinary == null) {
			throw new IllegalArgumentException("fieldBinary must not be null");
		}
	}

	@Override
	public void serialize(JSONObject target) throws JSONException {
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		target.put(ElnevelExampleMessageConstants.SIMPLE_EXTENDED_MESSAGE_FIELD_BINARY_NAME, serializer.serialize(this.fieldBinary, ElnevelType.BINARY));
		super.serialize(target);
	}

	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelExampleMessageConstants.ELNEVEL_EXAMPLE_NAMESPACE_NAME);
	}

	@Override
	public ElnevelMessageType getType() {
		// The type name must match the "simple_extended" branch in ElnevelExampleMessageFactory or
		// received messages cannot be rebuilt.
		return ElnevelMessageType.getType(getNamespace(), ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_SIMPLE_EXTENDED);
	}

}
