package elnevel.example;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message of type "simple" in the "elnevel.example" namespace carrying a string, a long, a boolean
 * and a double; no field is validated, so fieldString may be null.
 */
public class SimpleMessage extends ElnevelMessage {

	public final String fieldString;
	public final long fieldInteger;
	public final boolean fieldBoolean;
	public final double fieldDouble;

	public SimpleMessage(String fieldString, long fieldInteger, boolean fieldBoolean, double fieldDouble) {
		this(fieldString, fieldInteger, fieldBoolean, fieldDouble, null);
	}

	public SimpleMessage(String fieldString, long fieldInteger, boolean fieldBoolean, double fieldDouble, ElnevelMessageHandler replyHandler) {
		super(replyHandler);
		this.fieldString = fieldString;
		this.fieldInteger = fieldInteger;
		this.fieldBoolean = fieldBoolean;
		this.fieldDouble = fieldDouble;
	}

	/**
	 * JSON keys written here must stay identical to those read in
	 * ElnevelExampleMessageJSONDeserializer.deserializeSimpleMessage and
	 * deserializeSimpleExtendedMessage.
	 */
	@Override
	public void serialize(JSONObject target) throws JSONException {
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		target.put(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_STRING_NAME, serializer.serialize(this.fieldString, ElnevelType.STRING));
		target.put(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_INTEGER_NAME, serializer.serialize(this.fieldInteger, ElnevelType.INTEGER));
		target.put(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_BOOLEAN_NAME, serializer.serialize(this.fieldBoolean, ElnevelType.BOOLEAN));
		target.put(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_DOUBLE_NAME, serializer.serialize(this.fieldDouble, ElnevelType.DOUBLE));
	}

	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelExampleMessageConstants.ELNEVEL_EXAMPLE_NAMESPACE_NAME);
	}

	@Override
	public ElnevelMessageType getType() {
		// Must match the "simple" branch in ElnevelExampleMessageFactory.
		return ElnevelMessageType.getType(getNamespace(), ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_SIMPLE);
	}

}
