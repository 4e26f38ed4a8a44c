package elnevel.example;

/**
 * ElnevelExampleMessageConstants
 */
public class ElnevelExampleMessageConstants {
	
	
	/**
	 * A constant for the name of the elnevel.example message namespace.
	 */
	public static final String ELNEVEL_EXAMPLE_NAMESPACE_NAME = "elnevel.example";



	/**
	 * A constant for the name of the simple message type.
	 */
	public static final String MESSAGE_TYPE_NAME_SIMPLE = "simple";
	

	/**
	 * The field_string of the simple message
	 */
	public static final String SIMPLE_MESSAGE_FIELD_STRING_NAME = "field_string";
	

	/**
	 * The field_integer of the simple message
	 */
	public static final String SIMPLE_MESSAGE_FIELD_INTEGER_NAME = "field_integer";
	

	/**
	 * The field_boolean of the simple message
	 */
	public static final String SIMPLE_MESSAGE_FIELD_BOOLEAN_NAME = "field_boolean";
	

	/**
	 * The field_double of the simple message
	 */
	public static final String SIMPLE_MESSAGE_FIELD_DOUBLE_NAME = "field_double";



	/**
	 * A constant for the name of the simple_extended message type.
	 */
	public static final String MESSAGE_TYPE_NAME_SIMPLE_EXTENDED = "simple_extended";
	

	/**
	 * The field_binary of the simple_extended message
	 */
	public static final String SIMPLE_EXTENDED_MESSAGE_FIELD_BINARY_NAME = "field_binary";



	/**
	 * A constant for the name of the special message type.
	 */
	public static final String MESSAGE_TYPE_NAME_SPECIAL = "special";
	

	/**
	 * The field_double_one of the special message
	 */
	public static final String SPECIAL_MESSAGE_FIELD_DOUBLE_ONE_NAME = "field_double_one";
	

	/**
	 * The field_double_two of the special message
	 */
	public static final String SPECIAL_MESSAGE_FIELD_DOUBLE_TWO_NAME = "field_double_two";
	

	/**
	 * The field_unicode of the special message
	 */
	public static final String SPECIAL_MESSAGE_FIELD_UNICODE_NAME = "field_unicode";



	/**
	 * A constant for the name of the complex message type.
	 */
	public static final String MESSAGE_TYPE_NAME_COMPLEX = "complex";
	

	/**
	 * The field_integer of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_INTEGER_NAME = "field_integer";
	

	/**
	 * The field_boolean of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_BOOLEAN_NAME = "field_boolean";
	

	/**
	 * The field_string of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_STRING_NAME = "field_string";
	

	/**
	 * The field_double of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_DOUBLE_NAME = "field_double";
	

	/**
	 * The field_binary of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_BINARY_NAME = "field_binary";
	

	/**
	 * The field_array_integer of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_ARRAY_INTEGER_NAME = "field_array_integer";
	

	/**
	 * The field_array_boolean of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_ARRAY_BOOLEAN_NAME = "field_array_boolean";
	

	/**
	 * The field_map_double of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_MAP_DOUBLE_NAME = "field_map_double";
	

	/**
	 * The field_map_string of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_MAP_STRING_NAME = "field_map_string";
	

	/**
	 * The field_array_array of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_ARRAY_ARRAY_NAME = "field_array_array";
	

	/**
	 * The field_map_map of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_MAP_MAP_NAME = "field_map_map";
	

	/**
	 * The field_array_map of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_ARRAY_MAP_NAME = "field_array_map";
	

	/**
	 * The field_map_array of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_MAP_ARRAY_NAME = "field_map_array";
	

	/**
	 * The field_nested of the complex message
	 */
	public static final String COMPLEX_MESSAGE_FIELD_NESTED_NAME = "field_nested";
	

	/**
	 * The open of the nested_message record of the complex message
	 */
	public static final String COMPLEX_MESSAGE_NESTED_MESSAGE_RECORD_OPEN_NAME = "open";
	

	/**
	 * The closed of the nested_message record of the complex message
	 */
	public static final String COMPLEX_MESSAGE_NESTED_MESSAGE_RECORD_CLOSED_NAME = "closed";

}
