package elnevel.internal;

import elnevel.example.ComplexMessage;
import elnevel.example.SimpleExtendedMessage;
import elnevel.example.SimpleMessage;
import elnevel.example.SpecialMessage;

import java.util.List;
import java.util.Map;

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
 * Reads example messages from JSON; the keys used here must match those written by each message's
 * serialize method.
 */
public class ElnevelExampleMessageJSONDeserializer extends JSONDeserializer {

	private final JSONValueSerializer fSerializer = JSONValueSerializer.createDefault();

	public ElnevelMessage deserializeSimpleMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			String fieldString = fSerializer.deserialize("field_string", jsonContent, null, ElnevelType.STRING);
			long fieldInteger = fSerializer.deserialize("field_integer", jsonContent, null, ElnevelType.INTEGER);
			boolean fieldBoolean = fSerializer.deserialize("field_boolean", jsonContent, null, ElnevelType.BOOLEAN);
			double fieldDouble = fSerializer.deserialize("field_double", jsonContent, null, ElnevelType.DOUBLE);
			return new SimpleMessage(fieldString, fieldInteger, fieldBoolean, fieldDouble, null);
		} catch (JSONException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeSimpleExtendedMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			// A binary field is required by the SimpleExtendedMessage constructor, so a null
			// result ends in ElnevelMessageCreationException.
			byte[] fieldBinary = fSerializer.deserialize("field_binary", jsonContent, null, ElnevelType.BINARY);
			String fieldString = fSerializer.deserialize("field_string", jsonContent, null, ElnevelType.STRING);
			long fieldInteger = fSerializer.deserialize("field_integer", jsonContent, null, ElnevelType.INTEGER);
			boolean fieldBoolean = fSerializer.deserialize("field_boolean", jsonContent, null, ElnevelType.BOOLEAN);
			double fieldDouble = fSerializer.deserialize("field_double", jsonContent, null, ElnevelType.DOUBLE);
			return new SimpleExtendedMessage(fieldBinary, fieldString, fieldInteger, fieldBoolean, fieldDouble, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeSpecialMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			double fieldDoubleOne = fSerializer.deserialize("field_double_one", jsonContent, null, ElnevelType.DOUBLE);
			double fieldDoubleTwo = fSerializer.deserialize("field_double_two", jsonContent, null, ElnevelType.DOUBLE);
			String fieldUnicode = fSerializer.deserialize("field_unicode", jsonContent, null, ElnevelType.STRING);
			// The constructor rejects a negative fieldDoubleOne or an empty fieldUnicode with
			// IllegalArgumentException, which the catch below converts.
			return new SpecialMessage(fieldDoubleOne, fieldDoubleTwo, fieldUnicode, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeComplexMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			long fieldInteger = fSerializer.deserialize("field_integer", jsonContent, null, ElnevelType.INTEGER);
			boolean fieldBoolean = fSerializer.deserialize("field_boolean", jsonContent, null, ElnevelType.BOOLEAN);
			String fieldString = fSerializer.deserialize("field_string", jsonContent, null, ElnevelType.STRING);
			double fieldDouble = fSerializer.deserialize("field_double", jsonContent, null, ElnevelType.DOUBLE);
			byte[] fieldBinary = fSerializer.deserialize("field_binary", jsonContent, null, ElnevelType.BINARY);
			// Type arguments read outer to inner: SEQUENCE then INTEGER is a List of Long, MAP
			// then DOUBLE is a Map from String to Double.
			List<Long> fieldArrayInteger = fSerializer.deserialize("field_array_integer", jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.INTEGER);
			List<Boolean> fieldArrayBoolean = fSerializer.deserialize("field_array_boolean", jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.BOOLEAN);
			Map<String, Double> fieldMapDouble = fSerializer.deserialize("field_map_double", jsonContent, null, ElnevelType.MAP, ElnevelType.DOUBLE);
			Map<String, String> fieldMapString = fSerializer.deserialize("field_map_string", jsonContent, null, ElnevelType.MAP, ElnevelType.STRING);
			// Three levels: a list of lists of integers, for example [[1, 2], [3]].
			List<List<Long>> fieldArrayArray = fSerializer.deserialize("field_array_array", jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.SEQUENCE, ElnevelType.INTEGER);
			Map<String, Map<String, Double>> fieldMapMap = fSerializer.deserialize("field_map_map", jsonContent, null, ElnevelType.MAP, ElnevelType.MAP, ElnevelType.DOUBLE);
			List<Map<String, String>> fieldArrayMap = fSerializer.deserialize("field_array_map", jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.MAP, ElnevelType.STRING);
			Map<String, List<Boolean>> fieldMapArray = fSerializer.deserialize("field_map_array", jsonContent, null, ElnevelType.MAP, ElnevelType.SEQUENCE, ElnevelType.BOOLEAN);
			// Each map value is a nested JSON object with "open" and "closed" integers, built into
			// a NestedMessageRecord by the factory below.
			Map<String, ComplexMessage.NestedMessageRecord> fieldNested = fSerializer.deserialize("field_nested", jsonContent, new NestedRecordFactory() {

				@Override
				public NestedRecord createNestedRecord(JSONObject jsonContent) throws JSONException {
					long open = fSerializer.deserialize("open", jsonContent, null, ElnevelType.INTEGER);
					long closed = fSerializer.deserialize("closed", jsonContent, null, ElnevelType.INTEGER);
					return new ComplexMessage.NestedMessageRecord(open, closed);
				}

			}, ElnevelType.MAP, ElnevelType.NESTED);
			return new ComplexMessage(fieldInteger, fieldBoolean, fieldString, fieldDouble, fieldBinary, fieldArrayInteger, fieldArrayBoolean, fieldMapDouble, fieldMapString, fieldArrayArray, fieldMapMap, fieldArrayMap, fieldMapArray, fieldNested, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

}
