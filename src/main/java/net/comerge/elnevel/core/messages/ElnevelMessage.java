package net.comerge.elnevel.core.messages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class of all messages: a message belongs to a namespace, has a type and writes its
 * fields as JSON.
 */
public abstract class ElnevelMessage {

	/**
	 * May be null; getReplyHandler then returns null, which means replies are not handled.
	 */
	private final ElnevelMessageHandler fReplyHandler;

	/**
	 * ElnevelMessage constructor.
	 * @param replyHandler The handler for replies to this message, or null.
	 */
	protected ElnevelMessage(ElnevelMessageHandler replyHandler) {
		// Stored as given, so null is kept as null.
		fReplyHandler = replyHandler;
	}

	/**
	 * Returns the handler for replies to this message.
	 * @return the reply handler, or null if replies are not handled.
	 */
	public ElnevelMessageHandler getReplyHandler() {
		return fReplyHandler;
	}

	/**
	 * Writes the fields of the message into the given json object.
	 * @param json The json object to store the serialized fields.
	 * @throws JSONException if a value can not be written as JSON.
	 */
	public abstract void serialize(JSONObject json) throws JSONException;

	/**
	 * Returns the namespace of the message.
	 * @return the namespace of the message.
	 */
	public abstract ElnevelMessageNamespace getNamespace();

	/**
	 * Returns the type of the message.
	 * @return the type of the message.
	 */
	public abstract ElnevelMessageType getType();

}
