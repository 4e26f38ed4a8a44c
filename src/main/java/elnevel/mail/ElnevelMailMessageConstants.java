/*
 * Names for mail messages: the namespace and type that identify a send message, and the JSON
 * property keys its four fields are written under.
 */
package elnevel.mail;

public class ElnevelMailMessageConstants {
	public static final String ELNEVEL_MAIL_NAMESPACE_NAME = "elnevel.mail";
	public static final String MESSAGE_TYPE_NAME_SEND = "send";
	
	public static final String SEND_MESSAGE_RECIPIENT_NAME = "recipient";
	public static final String SEND_MESSAGE_SENDER_NAME = "sender";
	public static final String SEND_MESSAGE_SUBJECT_NAME = "subject";
	public static final String SEND_MESSAGE_TEXT_NAME = "text";
}
