/*
 * Rebuilds the example messages from the JSON body of a JMS message, as the counterpart of each
 * message class's serialize. Every method parses the body and reads fields by key constants
 * through one JSONValueSerializer. It then calls the message constructor with a null reply handler
 * and wraps JSONException, and in three of the four methods also IllegalArgumentException, in
 * ElnevelMessageCreationException. The trailing arguments of deserialize give a field's shape from
 * outermost container to element type. NESTED hands each object to a NestedRecordFactory.
 */
package elnevel.internal;

import elnevel.example.ComplexMessage;
import elnevel.example.ElnevelExampleMessageConstants;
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

public class ElnevelExampleMessageJSONDeserializer extends JSONDeserializer {

	/**
	 * One instance serves every method, and the anonymous factory in deserializeComplexMessage
	 * reaches it through the enclosing instance.
	 */
	private final JSONValueSerializer fSerializer = JSONValueSerializer.createDefault();

	public ElnevelMessage deserializeSimpleMessage(Message message) throws ElnevelMessageCreationException {
		// parseMessage sits outside the try, so its failures are not wrapped by this method's
		// catch.
		JSONObject jsonContent = parseMessage(message);
		try {
			String fieldString = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_STRING_NAME, jsonContent, null, ElnevelType.STRING);
			long fieldInteger = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_INTEGER_NAME, jsonContent, null, ElnevelType.INTEGER);
			boolean fieldBoolean = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_BOOLEAN_NAME, jsonContent, null, ElnevelType.BOOLEAN);
			double fieldDouble = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_DOUBLE_NAME, jsonContent, null, ElnevelType.DOUBLE);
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
			byte[] fieldBinary = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_EXTENDED_MESSAGE_FIELD_BINARY_NAME, jsonContent, null, ElnevelType.BINARY);
			// The four shared fields reuse the SIMPLE_MESSAGE key constants because
			// SimpleExtendedMessage.serialize delegates them to SimpleMessage.serialize; renaming
			// one of those constants changes both message formats.
			String fieldString = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_STRING_NAME, jsonContent, null, ElnevelType.STRING);
			long fieldInteger = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_INTEGER_NAME, jsonContent, null, ElnevelType.INTEGER);
			boolean fieldBoolean = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_BOOLEAN_NAME, jsonContent, null, ElnevelType.BOOLEAN);
			double fieldDouble = fSerializer.deserialize(ElnevelExampleMessageConstants.SIMPLE_MESSAGE_FIELD_DOUBLE_NAME, jsonContent, null, ElnevelType.DOUBLE);
			return new SimpleExtendedMessage(fieldBinary, fieldString, fieldInteger, fieldBoolean, fieldDouble, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

	public ElnevelMessage deserializeSpecialMessage(Message message) throws ElnevelMessageCreationException {
		JSONObject jsonContent = parseMessage(message);
		try {
			// A body with doubleOne 0.0, doubleTwo -3.5 and a non-empty string builds a message,
			// while doubleOne -1.0 is turned into ElnevelMessageCreationException by the
			// constructor check.
			double fieldDoubleOne = fSerializer.deserialize(ElnevelExampleMessageConstants.SPECIAL_MESSAGE_FIELD_DOUBLE_ONE_NAME, jsonContent, null, ElnevelType.DOUBLE);
			double fieldDoubleTwo = fSerializer.deserialize(ElnevelExampleMessageConstants.SPECIAL_MESSAGE_FIELD_DOUBLE_TWO_NAME, jsonContent, null, ElnevelType.DOUBLE);
			String fieldUnicode = fSerializer.deserialize(ElnevelExampleMessageConstants.SPECIAL_MESSAGE_FIELD_UNICODE_NAME, jsonContent, null, ElnevelType.STRING);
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
			// Fields are read in the order they are passed to the ComplexMessage constructor
			// below, so a new field needs both a read here and an argument there.
			long fieldInteger = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_INTEGER_NAME, jsonContent, null, ElnevelType.INTEGER);
			boolean fieldBoolean = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_BOOLEAN_NAME, jsonContent, null, ElnevelType.BOOLEAN);
			String fieldString = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_STRING_NAME, jsonContent, null, ElnevelType.STRING);
			double fieldDouble = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_DOUBLE_NAME, jsonContent, null, ElnevelType.DOUBLE);
			byte[] fieldBinary = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_BINARY_NAME, jsonContent, null, ElnevelType.BINARY);
			// SEQUENCE, INTEGER reads a JSON array of integers and returns it as a List<Long>.
			List<Long> fieldArrayInteger = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_INTEGER_NAME, jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.INTEGER);
			List<Boolean> fieldArrayBoolean = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_BOOLEAN_NAME, jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.BOOLEAN);
			// MAP keeps JSON object keys as String map keys, so MAP, DOUBLE turns an object like
			// {"a": 1.5} into a Map<String, Double> with one entry.
			Map<String, Double> fieldMapDouble = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_DOUBLE_NAME, jsonContent, null, ElnevelType.MAP, ElnevelType.DOUBLE);
			Map<String, String> fieldMapString = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_STRING_NAME, jsonContent, null, ElnevelType.MAP, ElnevelType.STRING);
			// Three types nest two containers: SEQUENCE, SEQUENCE, INTEGER reads [[1, 2], [3]] as
			// a list holding two lists of Long.
			List<List<Long>> fieldArrayArray = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_ARRAY_NAME, jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.SEQUENCE, ElnevelType.INTEGER);
			Map<String, Map<String, Double>> fieldMapMap = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_MAP_NAME, jsonContent, null, ElnevelType.MAP, ElnevelType.MAP, ElnevelType.DOUBLE);
			// The variable's generic type is inferred from the assignment and not checked against
			// the ElnevelType chain at compile time, so the two must be edited together.
			List<Map<String, String>> fieldArrayMap = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_MAP_NAME, jsonContent, null, ElnevelType.SEQUENCE, ElnevelType.MAP, ElnevelType.STRING);
			Map<String, List<Boolean>> fieldMapArray = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_ARRAY_NAME, jsonContent, null, ElnevelType.MAP, ElnevelType.SEQUENCE, ElnevelType.BOOLEAN);
			// MAP, NESTED reads an object whose values are themselves objects; the factory turns
			// each value into a NestedMessageRecord stored under its JSON key.
			Map<String, ComplexMessage.NestedMessageRecord> fieldNested = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_NESTED_NAME, jsonContent, new NestedRecordFactory() {

				@Override
				public NestedRecord createNestedRecord(JSONObject jsonContent) throws JSONException {
					long open = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_NESTED_MESSAGE_RECORD_OPEN_NAME, jsonContent, null, ElnevelType.INTEGER);
					long closed = fSerializer.deserialize(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_NESTED_MESSAGE_RECORD_CLOSED_NAME, jsonContent, null, ElnevelType.INTEGER);
					return new ComplexMessage.NestedMessageRecord(open, closed);
				}

			}, ElnevelType.MAP, ElnevelType.NESTED);
			return new ComplexMessage(fieldInteger, fieldBoolean, fieldString, fieldDouble, fieldBinary, fieldArrayInteger, fieldArrayBoolean, fieldMapDouble, fieldMapString, fieldArrayArray, fieldMapMap, fieldArrayMap, fieldMapArray, fieldNested, null);
		} catch (JSONException | IllegalArgumentException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

}
