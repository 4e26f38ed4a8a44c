package net.comerge.elnevel.core.messages;

/**
 * Thrown when a message can not be rebuilt from a received JMS message.
 */
public class ElnevelMessageCreationException extends Exception {

	/**
	 * Exception is Serializable, so the serialVersionUID is fixed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ElnevelMessageCreationException constructor.
	 * @param message The description of the failure.
	 */
	public ElnevelMessageCreationException(String message) {
		super(message);
	}

	/**
	 * ElnevelMessageCreationException constructor.
	 * @param cause The cause of the failure.
	 */
	public ElnevelMessageCreationException(Throwable cause) {
		// getMessage() then returns cause.toString(), for example
		// "java.lang.IllegalArgumentException: command must not be empty".
		super(cause);
	}

}
