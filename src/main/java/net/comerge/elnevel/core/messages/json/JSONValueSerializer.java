package net.comerge.elnevel.core.messages.json;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.comerge.elnevel.core.messages.ElnevelType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns field values into JSON values and back. A field's types read outer to inner: SEQUENCE,
 * INTEGER is a list of longs, MAP, NESTED a map from strings to nested records.
 */
public class JSONValueSerializer {

	/**
	 * Creates the default serializer.
	 * @return a new serializer.
	 */
	public static JSONValueSerializer createDefault() {
		return new JSONValueSerializer();
	}

	/**
	 * Turns a value into a JSON value.
	 * @param value The value; null gives JSONObject.NULL.
	 * @param types The types of the value, outer to inner.
	 * @return the JSON value.
	 * @throws JSONException if a nested record can not be written.
	 */
	public Object serialize(Object value, ElnevelType... types) throws JSONException {
		// Index 0 is the outermost type; each SEQUENCE or MAP step moves one entry inward.
		return serialize(value, types, 0);
	}

	private Object serialize(Object value, ElnevelType[] types, int index) throws JSONException {
		// Applies at every depth, so null elements and map values come out as JSON null.
		if (value == null) {
			return JSONObject.NULL;
		}
		// types needs one more entry after each SEQUENCE or MAP. A list that is too short throws
		// ArrayIndexOutOfBoundsException.
		switch (types[index]) {
		case SEQUENCE:
			JSONArray array = new JSONArray();
			for (Object element : (List<?>) value) {
				array.put(serialize(element, types, index + 1));
			}
			return array;
		case MAP:
			JSONObject map = new JSONObject();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				// Keys must be Strings; any other key throws ClassCastException.
				map.put((String) entry.getKey(), serialize(entry.getValue(), types, index + 1));
			}
			return map;
		case NESTED:
			JSONObject nested = new JSONObject();
			((NestedRecord) value).serialize(nested);
			return nested;
		case BINARY:
			// Standard Base64 with padding; {1, 2, 3} becomes "AQID".
			return Base64.getEncoder().encodeToString((byte[]) value);
		default:
			// STRING, INTEGER, BOOLEAN and DOUBLE are passed to org.json as they are.
			return value;
		}
	}

	/**
	 * Reads the value under a name of a JSON object and turns it back by its types.
	 * @param <T> The Java type of the value.
	 * @param name The name of the value.
	 * @param json The JSON object holding the value.
	 * @param factory The factory of nested records, or null where the types hold no NESTED.
	 * @param types The types of the value, outer to inner.
	 * @return the value; JSON null gives null, except for INTEGER, BOOLEAN and DOUBLE.
	 * @throws JSONException if the name is missing or a value is of the wrong JSON kind.
	 */
	@SuppressWarnings("unchecked")
	public <T> T deserialize(String name, JSONObject json, NestedRecordFactory factory, ElnevelType... types) throws JSONException {
		// json.get throws JSONException for a missing name. An explicit JSON null is read by the
		// rules below.
		return (T) deserialize(json.get(name), factory, types, 0);
	}

	private Object deserialize(Object value, NestedRecordFactory factory, ElnevelType[] types, int index) throws JSONException {
		ElnevelType type = types[index];
		// Integers, booleans and doubles are read into primitive fields, so JSON null is the wrong
		// kind for them.
		if (value == JSONObject.NULL && type != ElnevelType.INTEGER && type != ElnevelType.BOOLEAN && type != ElnevelType.DOUBLE) {
			return null;
		}
		switch (type) {
		case INTEGER:
			// Only whole numbers parsed as Integer or Long are taken. 7.5 or JSON null falls
			// through to the exception.
			if (value instanceof Integer || value instanceof Long) {
				return ((Number) value).longValue();
			}
			break;
		case DOUBLE:
			// Any Number is taken, so a whole number such as -1 is read as -1.0.
			if (value instanceof Number) {
				return ((Number) value).doubleValue();
			}
			break;
		case BOOLEAN:
			if (value instanceof Boolean) {
				return value;
			}
			break;
		case STRING:
			if (value instanceof String) {
				return value;
			}
			break;
		case BINARY:
			if (value instanceof String) {
				try {
					// Decoder errors are rethrown as JSONException so callers see one failure
					// type.
					return Base64.getDecoder().decode((String) value);
				} catch (IllegalArgumentException e) {
					throw new JSONException("The value <" + value + "> is not Base64", e);
				}
			}
			break;
		case SEQUENCE:
			if (value instanceof JSONArray) {
				// Element order is kept.
				List<Object> list = new ArrayList<>();
				for (Object element : (JSONArray) value) {
					list.add(deserialize(element, factory, types, index + 1));
				}
				return list;
			}
			break;
		case MAP:
			if (value instanceof JSONObject) {
				JSONObject object = (JSONObject) value;
				// HashMap does not keep key order.
				Map<String, Object> map = new HashMap<>();
				for (String key : object.keySet()) {
					map.put(key, deserialize(object.get(key), factory, types, index + 1));
				}
				return map;
			}
			break;
		case NESTED:
			if (value instanceof JSONObject) {
				// Needs a non-null factory whenever the types contain NESTED.
				return factory.createNestedRecord((JSONObject) value);
			}
			break;
		}
		// Reached by every break, that is, whenever a value has the wrong JSON kind.
		throw new JSONException("The value <" + value + "> is not of the type " + type);
	}

}
