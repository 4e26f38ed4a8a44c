/*
 * Represents a mail send request made of recipient, sender, subject and text, each required to be
 * non-null and non-empty. The constructor checks the fields in turn and throws
 * IllegalArgumentException at the first bad one, so no instance exists with a missing field.
 * serialize writes the four strings as JSON properties, and the namespace and type identify the
 * message as send in elnevel.mail.
 */
package elnevel.mail;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;
import net.comerge.elnevel.core.messages.ElnevelMessageNamespace;
import net.comerge.elnevel.core.messages.ElnevelMessageType;
import net.comerge.elnevel.core.messages.ElnevelType;
import net.comerge.elnevel.core.messages.json.JSONValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessage extends ElnevelMessage {
	public final String recipient;
	public final String sender;
	public final String subject;
	public final String text;

	/**
	 * Same as the full constructor, but with no reply handler.
	 */
	public SendMessage(String recipient, String sender, String subject, String text) {
		this(recipient, sender, subject, text, null);
	}

	/**
	 * Checks run in field order, so if both sender and text are empty, the exception names the
	 * sender.
	 */
	public SendMessage(String recipient, String sender, String subject, String text, ElnevelMessageHandler replyHandler) {
		super(replyHandler);
		
		this.recipient = recipient;
		if (recipient == null) {
			throw new IllegalArgumentException("recipient must not be null");
		}
		if (recipient.length() == 0) {
			throw new IllegalArgumentException("recipient must not be empty");
		}
		
		this.sender = sender;
		if (sender == null) {
			throw new IllegalArgumentException("sender must not be null");
		}
		if (sender.length() == 0) {
			throw new IllegalArgumentException("sender must not be empty");
		}
		
		this.subject = subject;
		if (subject == null) {
			throw new IllegalArgumentException("subject must not be null");
		}
		if (subject.length() == 0) {
			throw new IllegalArgumentException("subject must not be empty");
		}
		
		this.text = text;
		if (text == null) {
			throw new IllegalArgumentException("text must not be null");
		}
		if (text.length() == 0) {
			throw new IllegalArgumentException("text must not be empty");
		}
	}

	@Override
	public void serialize(JSONObject properties) throws JSONException {
		// A default serializer is created on each call. Each field is encoded as an Elnevel STRING
		// and put under its key from the mail constants, replacing any value already stored under
		// that key.
		JSONValueSerializer serializer = JSONValueSerializer.createDefault();

		properties.put(ElnevelMailMessageConstants.SEND_MESSAGE_RECIPIENT_NAME, serializer.serialize(recipient, ElnevelType.STRING));
		properties.put(ElnevelMailMessageConstants.SEND_MESSAGE_SENDER_NAME, serializer.serialize(sender, ElnevelType.STRING));
		properties.put(ElnevelMailMessageConstants.SEND_MESSAGE_SUBJECT_NAME, serializer.serialize(subject, ElnevelType.STRING));
		properties.put(ElnevelMailMessageConstants.SEND_MESSAGE_TEXT_NAME, serializer.serialize(text, ElnevelType.STRING));
	}

	@Override
	public ElnevelMessageNamespace getNamespace() {
		return ElnevelMessageNamespace.getNamespace(ElnevelMailMessageConstants.ELNEVEL_MAIL_NAMESPACE_NAME);
	}

	@Override
	public ElnevelMessageType getType() {
		return ElnevelMessageType.getType(getNamespace(), ElnevelMailMessageConstants.MESSAGE_TYPE_NAME_SEND);
	}
}
