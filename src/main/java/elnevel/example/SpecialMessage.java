/*
 * Holds two doubles and a string for the "special" example message and writes them to JSON under
 * fixed key constants using a value serializer. The constructor checks each value after storing
 * it. A negative fieldDoubleOne, or a null or empty fieldUnicode, throws IllegalArgumentException,
 * so no instance escapes with those values. The type name returned by getType is the one the
 * example factory uses to send received bodies to deserializeSpecialMessage.
 */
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
 * Message of type "special" in the "elnevel.example" namespace; fieldDoubleOne must be at least 0
 * and fieldUnicode must be a non-null, non-empty string, while fieldDoubleTwo is unrestricted.
 */
public class SpecialMessage extends ElnevelMessage {

	public final double fieldDoubleOne;
	public final double fieldDoubleTwo;
	public final String fieldUnicode;

	public SpecialMessage(double fieldDoubleOne, double fieldDoubleTwo, String fieldUnicode) {
		this(fieldDoubleOne, fieldDoubleTwo, fieldUnicode, null);
	}

	public SpecialMessage(double fieldDoubleOne, double fieldDoubleTwo, String fieldUnicode, ElnevelMessageHandler replyHandler) {
		super(replyHandler);
		this.fieldDoubleOne = fieldDoubleOne;
		// The test is strict: 0.0 and -0.0 pass, -0.5 fails, and NaN passes because any comparison
		// with NaN is false.
		if (fieldDoubleOne < 0) {
			throw new IllegalArgumentException("fieldDoubleOne must not be less then 0");
		}
		this.fieldDoubleTwo = fieldDoubleTwo;
		this.fieldUnicode = fieldUnicode;
		if (fieldUnicode == null) {
			throw new IllegalArgumentException("fieldUnicode must not be null");
		}
		// Only the length is tested, so a string holding one space is accepted while "" is
		// rejected.
		if (fieldUnicode.length() == 0) {
			throw new IllegalArgumentException("fieldUnicode must not be empty");
		}
	}

	@Override
	public void serialize(JSONObject target) throws JSONException {
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		// Keys must stay identical to those read in
		// ElnevelExampleMessageJSONDeserializer.deserializeSpecialMessage.
		target.put(ElnevelExampleMessageConstants.SPECIAL_MESSAGE_FIELD_DOUBLE_ONE_NAME, serializer.serialize(this.fieldDoubleOne, ElnevelType.DOUBLE));
		target.put(ElnevelExampleMessageConstants.SPECIAL_MESSAGE_FIELD_DOUBLE_TWO_NAME, serializer.serialize(this.fieldDoubleTwo, ElnevelType.DOUBLE));
		target.put(ElnevelExampleMessageConstants.SPECIAL_MESSAGE_FIELD_UNICODE_NAME, serializer.serialize(this.fieldUnicode, ElnevelType.STRING));
	}

	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelExampleMessageConstants.ELNEVEL_EXAMPLE_NAMESPACE_NAME);
	}

	@Override
	public ElnevelMessageType getType() {
		// Uses the same type-name constant that ElnevelExampleMessageFactory compares against,
		// which routes received messages of this type back to this class.
		return ElnevelMessageType.getType(getNamespace(), ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_SPECIAL);
	}

}
