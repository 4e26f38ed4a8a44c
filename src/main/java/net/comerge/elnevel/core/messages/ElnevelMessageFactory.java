package net.comerge.elnevel.core.messages;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * The base class of the factories that rebuild the messages of one namespace from JMS messages.
 */
public abstract class ElnevelMessageFactory {

	/**
	 * Rebuilds a message from a received JMS message.
	 * @param message The received JMS message.
	 * @return the rebuilt message.
	 * @throws ElnevelMessageCreationException if the message can not be rebuilt.
	 */
	public abstract ElnevelMessage createMessage(Message message) throws ElnevelMessageCreationException;

	/**
	 * Returns the message type name, which is the JMSType of the JMS message.
	 * @param message The received JMS message.
	 * @return the type name, or null if the JMS message has none.
	 * @throws ElnevelMessageCreationException if the JMSType can not be read.
	 */
	protected String getType(Message message) throws ElnevelMessageCreationException {
		// Wraps JMSException so callers handle only one checked type. A message without a JMSType
		// gives null here.
		try {
			return message.getJMSType();
		} catch (JMSException e) {
			throw new ElnevelMessageCreationException(e);
		}
	}

}
