/*
 * A status request message with no payload. It is identified by the elnevel.system namespace and
 * the status_request type that the system factory dispatches on.
 */
package elnevel.system;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusRequestMessage extends ElnevelMessage {
	/**
	 * Creates a request with no reply handler.
	 */
	public StatusRequestMessage() {
		this(null);
	}
	
	public StatusRequestMessage(ElnevelMessageHandler replyHandler) {
		super(replyHandler);
	}

	/**
	 * Nothing is written because the request carries no fields, so the properties object is left
	 * unchanged.
	 */
	@Override
	public void serialize(JSONObject properties) throws JSONException {
	}

	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelSystemMessageConstants.ELNEVEL_SYSTEM_NAMESPACE_NAME);
	}

	@Override
	public ElnevelMessageType getType() {
		return ElnevelMessageType.getType(getNamespace(), ElnevelSystemMessageConstants.MESSAGE_TYPE_NAME_STATUS_REQUEST);
	}
}
