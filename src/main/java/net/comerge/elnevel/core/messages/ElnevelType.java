package net.comerge.elnevel.core.messages;

/**
 * The kinds of values a message field can hold; a field's list of types reads outer to inner.
 */
public enum ElnevelType {
	/** A string. */
	STRING,
	/** A whole number, held as a long. */
	INTEGER,
	/** A boolean. */
	BOOLEAN,
	/** A floating point number, held as a double. */
	DOUBLE,
	/** A byte array, written as a Base64 string. */
	BINARY,
	/** A list of values of the next type. */
	SEQUENCE,
	/** A map from strings to values of the next type. */
	MAP,
	/** A nested record. */
	NESTED
}
