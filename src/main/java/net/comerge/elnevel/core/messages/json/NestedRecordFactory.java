package net.comerge.elnevel.core.messages.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds a nested record from its JSON object.
 */
public interface NestedRecordFactory {

	/**
	 * Rebuilds a nested record.
	 * @param jsonContent The JSON object of the record.
	 * @return the rebuilt record.
	 * @throws JSONException if a field is missing or of the wrong kind.
	 */
	NestedRecord createNestedRecord(JSONObject jsonContent) throws JSONException;

}
