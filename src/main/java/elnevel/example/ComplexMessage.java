package elnevel.example;

import java.util.List;
import java.util.Map;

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
 * ComplexMessage
 */
public class ComplexMessage extends ElnevelMessage {


	/**
	 * NestedMessageRecord
	 */
	public static class NestedMessageRecord extends NestedRecord {

		/**
		 * The open field
		 */
		public final long open;

		/**
		 * The closed field
		 */
		public final long closed;

		/**
		 * NestedMessageRecord constructor.
		 * @param open The open field.
		 * @param closed The closed field.
		 */
		public NestedMessageRecord(long open, long closed) {

			// Neither value is range-checked. Any long, including negative numbers and zero, is
			// accepted.
			this.open = open;
			this.closed = closed;

		}

		/**
		 * serializes the internal field values.
		 * @param json The json object to store the serialized fields.
		 */
        @Override
		public void serialize(JSONObject json) throws JSONException {
			JSONValueSerializer serializer = JSONValueSerializer.createDefault();

			// Both values are serialized as INTEGER under the "open" and "closed" keys.
			json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_NESTED_MESSAGE_RECORD_OPEN_NAME, 
					serializer.serialize(open, ElnevelType.INTEGER));
			json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_NESTED_MESSAGE_RECORD_CLOSED_NAME, 
					serializer.serialize(closed, ElnevelType.INTEGER));

		}

	}


	/**
	 * The field_integer field.
	 */
	public final long fieldInteger;

	/**
	 * The field_boolean field.
	 */
	public final boolean fieldBoolean;

	/**
	 * The field_string field.
	 */
	public final String fieldString;

	/**
	 * The field_double field.
	 */
	public final double fieldDouble;

	/**
	 * The field_binary field.
	 */
	public final byte[] fieldBinary;

	/**
	 * The field_array_integer field.
	 */
	public final List<Long> fieldArrayInteger;

	/**
	 * The field_array_boolean field.
	 */
	public final List<Boolean> fieldArrayBoolean;

	/**
	 * The field_map_double field.
	 */
	public final Map<String, Double> fieldMapDouble;

	/**
	 * The field_map_string field.
	 */
	public final Map<String, String> fieldMapString;

	/**
	 * The field_array_array field.
	 */
	public final List<List<Long>> fieldArrayArray;

	/**
	 * The field_map_map field.
	 */
	public final Map<String, Map<String, Double>> fieldMapMap;

	/**
	 * The field_array_map field.
	 */
	public final List<Map<String, String>> fieldArrayMap;

	/**
	 * The field_map_array field.
	 */
	public final Map<String, List<Boolean>> fieldMapArray;

	/**
	 * The field_nested field.
	 */
	public final Map<String, NestedMessageRecord> fieldNested;

	/**
	 * ComplexMessage constructor.
	 * @param fieldInteger The field_integer field of the complex message.
	 * @param fieldBoolean The field_boolean field of the complex message.
	 * @param fieldString The field_string field of the complex message.
	 * @param fieldDouble The field_double field of the complex message.
	 * @param fieldBinary The field_binary field of the complex message.
	 * @param fieldArrayInteger The field_array_integer field of the complex message.
	 * @param fieldArrayBoolean The field_array_boolean field of the complex message.
	 * @param fieldMapDouble The field_map_double field of the complex message.
	 * @param fieldMapString The field_map_string field of the complex message.
	 * @param fieldArrayArray The field_array_array field of the complex message.
	 * @param fieldMapMap The field_map_map field of the complex message.
	 * @param fieldArrayMap The field_array_map field of the complex message.
	 * @param fieldMapArray The field_map_array field of the complex message.
	 * @param fieldNested The field_nested field of the complex message.
	 */
	public ComplexMessage(long fieldInteger, boolean fieldBoolean, String fieldString, double fieldDouble, byte[] fieldBinary, List<Long> fieldArrayInteger, List<Boolean> fieldArrayBoolean, Map<String, Double> fieldMapDouble, Map<String, String> fieldMapString, List<List<Long>> fieldArrayArray, Map<String, Map<String, Double>> fieldMapMap, List<Map<String, String>> fieldArrayMap, Map<String, List<Boolean>> fieldMapArray, Map<String, NestedMessageRecord> fieldNested) {
		// This overload creates the message without a reply handler.
		this(fieldInteger, fieldBoolean, fieldString, fieldDouble, fieldBinary, fieldArrayInteger, fieldArrayBoolean, fieldMapDouble, fieldMapString, fieldArrayArray, fieldMapMap, fieldArrayMap, fieldMapArray, fieldNested, null);
	}

	/**
	 * ComplexMessage constructor.
	 * @param fieldInteger The field_integer field of the complex message.
	 * @param fieldBoolean The field_boolean field of the complex message.
	 * @param fieldString The field_string field of the complex message.
	 * @param fieldDouble The field_double field of the complex message.
	 * @param fieldBinary The field_binary field of the complex message.
	 * @param fieldArrayInteger The field_array_integer field of the complex message.
	 * @param fieldArrayBoolean The field_array_boolean field of the complex message.
	 * @param fieldMapDouble The field_map_double field of the complex message.
	 * @param fieldMapString The field_map_string field of the complex message.
	 * @param fieldArrayArray The field_array_array field of the complex message.
	 * @param fieldMapMap The field_map_map field of the complex message.
	 * @param fieldArrayMap The field_array_map field of the complex message.
	 * @param fieldMapArray The field_map_array field of the complex message.
	 * @param fieldNested The field_nested field of the complex message.
	 * @param replyHandler The replyhandler to handle replies of the complex message.
	 */
	public ComplexMessage(long fieldInteger, boolean fieldBoolean, String fieldString, double fieldDouble, byte[] fieldBinary, List<Long> fieldArrayInteger, List<Boolean> fieldArrayBoolean, Map<String, Double> fieldMapDouble, Map<String, String> fieldMapString, List<List<Long>> fieldArrayArray, Map<String, Map<String, Double>> fieldMapMap, List<Map<String, String>> fieldArrayMap, Map<String, List<Boolean>> fieldMapArray, Map<String, NestedMessageRecord> fieldNested, ElnevelMessageHandler replyHandler) {
		// The superclass constructor runs first. Each field is then assigned and checked in
		// declaration order, so the first invalid argument decides which exception is thrown.
		super(replyHandler);

		this.fieldInteger = fieldInteger;

		// fieldInteger must be at least 1. For example, 0 and -5 throw, and 1 is accepted.
		if (fieldInteger <= 0) throw new IllegalArgumentException("fieldInteger must be greater 0");

		this.fieldBoolean = fieldBoolean;

		// fieldString is not checked, so it may be null or empty.
		this.fieldString = fieldString;

		// fieldDouble is not checked, so NaN and infinite values pass this constructor.
		this.fieldDouble = fieldDouble;

		this.fieldBinary = fieldBinary;

		// fieldBinary may be empty but not null. The array is stored by reference, so later writes
		// by the caller change what is serialized.
		if (fieldBinary == null) throw new IllegalArgumentException("fieldBinary must not be null");

		this.fieldArrayInteger = fieldArrayInteger;

		if (fieldArrayInteger == null) throw new IllegalArgumentException("fieldArrayInteger must not be null");

		// Every collection from here on must be non-null and must have at least one entry at the
		// top level. Inner lists and maps, and the elements inside them, are not checked.
		if (fieldArrayInteger.isEmpty()) throw new IllegalArgumentException("fieldArrayInteger must not be empty");

		this.fieldArrayBoolean = fieldArrayBoolean;

		if (fieldArrayBoolean == null) throw new IllegalArgumentException("fieldArrayBoolean must not be null");

		if (fieldArrayBoolean.isEmpty()) throw new IllegalArgumentException("fieldArrayBoolean must not be empty");

		this.fieldMapDouble = fieldMapDouble;

		if (fieldMapDouble == null) throw new IllegalArgumentException("fieldMapDouble must not be null");

		if (fieldMapDouble.isEmpty()) throw new IllegalArgumentException("fieldMapDouble must not be empty");

		this.fieldMapString = fieldMapString;

		if (fieldMapString == null) throw new IllegalArgumentException("fieldMapString must not be null");

		if (fieldMapString.isEmpty()) throw new IllegalArgumentException("fieldMapString must not be empty");

		this.fieldArrayArray = fieldArrayArray;

		// Only the outer list is checked. For example, a list holding a single empty inner list is
		// accepted.
		if (fieldArrayArray == null) throw new IllegalArgumentException("fieldArrayArray must not be null");

		if (fieldArrayArray.isEmpty()) throw new IllegalArgumentException("fieldArrayArray must not be empty");

		this.fieldMapMap = fieldMapMap;

		// Only the outer map must be non-empty; its inner maps may be empty.
		if (fieldMapMap == null) throw new IllegalArgumentException("fieldMapMap must not be null");

		if (fieldMapMap.isEmpty()) throw new IllegalArgumentException("fieldMapMap must not be empty");

		this.fieldArrayMap = fieldArrayMap;

		if (fieldArrayMap == null) throw new IllegalArgumentException("fieldArrayMap must not be null");

		if (fieldArrayMap.isEmpty()) throw new IllegalArgumentException("fieldArrayMap must not be empty");

		this.fieldMapArray = fieldMapArray;

		if (fieldMapArray == null) throw new IllegalArgumentException("fieldMapArray must not be null");

		if (fieldMapArray.isEmpty()) throw new IllegalArgumentException("fieldMapArray must not be empty");

		this.fieldNested = fieldNested;

		// The map must hold at least one record. Null values inside it are not checked here.
		if (fieldNested == null) throw new IllegalArgumentException("fieldNested must not be null");

		if (fieldNested.isEmpty()) throw new IllegalArgumentException("fieldNested must not be empty");

	}

	/**
	 * serializes the internal field values.
	 * @param json The json object to store the serialized fields.
	 */
    @Override
	public void serialize(JSONObject json) throws JSONException {
		// This creates a new default serializer on each call.
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();
		// Each field's type list names the outer container first and the element type last. For
		// example, SEQUENCE, SEQUENCE, INTEGER means a list of lists of integers. Changing this
		// order breaks the match with the Java field types.
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_INTEGER_NAME, 
			serializer.serialize(fieldInteger, 
				ElnevelType.INTEGER));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_BOOLEAN_NAME, 
			serializer.serialize(fieldBoolean, 
				ElnevelType.BOOLEAN));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_STRING_NAME, 
			serializer.serialize(fieldString, 
				ElnevelType.STRING));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_DOUBLE_NAME, 
			serializer.serialize(fieldDouble, 
				ElnevelType.DOUBLE));
		// BINARY is the serializer's own encoding for the byte array.
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_BINARY_NAME, 
			serializer.serialize(fieldBinary, 
				ElnevelType.BINARY));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_INTEGER_NAME, 
			serializer.serialize(fieldArrayInteger, 
				ElnevelType.SEQUENCE, 
				ElnevelType.INTEGER));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_BOOLEAN_NAME, 
			serializer.serialize(fieldArrayBoolean, 
				ElnevelType.SEQUENCE, 
				ElnevelType.BOOLEAN));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_DOUBLE_NAME, 
			serializer.serialize(fieldMapDouble, 
				ElnevelType.MAP, 
				ElnevelType.DOUBLE));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_STRING_NAME, 
			serializer.serialize(fieldMapString, 
				ElnevelType.MAP, 
				ElnevelType.STRING));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_ARRAY_NAME, 
			serializer.serialize(fieldArrayArray, 
				ElnevelType.SEQUENCE, 
				ElnevelType.SEQUENCE, 
				ElnevelType.INTEGER));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_MAP_NAME, 
			serializer.serialize(fieldMapMap, 
				ElnevelType.MAP, 
				ElnevelType.MAP, 
				ElnevelType.DOUBLE));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_ARRAY_MAP_NAME, 
			serializer.serialize(fieldArrayMap, 
				ElnevelType.SEQUENCE, 
				ElnevelType.MAP, 
				ElnevelType.STRING));
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_MAP_ARRAY_NAME, 
			serializer.serialize(fieldMapArray, 
				ElnevelType.MAP, 
				ElnevelType.SEQUENCE, 
				ElnevelType.BOOLEAN));
		// Values in this map are serialized as NESTED, using NestedMessageRecord.serialize.
		json.put(ElnevelExampleMessageConstants.COMPLEX_MESSAGE_FIELD_NESTED_NAME, 
			serializer.serialize(fieldNested, 
				ElnevelType.MAP, 
				ElnevelType.NESTED));

	}

	/**
	 * Returns the namespace of the message.
	 * @return the namespace of the message.
	 */
	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelExampleMessageConstants.ELNEVEL_EXAMPLE_NAMESPACE_NAME);
	}
	
	/**
	 * Returns the type of the message.
	 * @return the type of the message.
	 */
	@Override
	public ElnevelMessageType getType() {
		// The type name is "complex", in the "elnevel.example" namespace.
		return ElnevelMessageType.getType(getNamespace(),ElnevelExampleMessageConstants.MESSAGE_TYPE_NAME_COMPLEX);
	}

}
