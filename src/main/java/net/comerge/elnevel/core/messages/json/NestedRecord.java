package net.comerge.elnevel.core.messages.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class of the records nested in a message field.
 */
public abstract class NestedRecord {

	/**
	 * Writes the fields of the record into the given json object.
	 * @param json The json object to store the serialized fields.
	 * @throws JSONException if a value can not be written as JSON.
	 */
	public abstract void serialize(JSONObject json) throws JSONException;

}
