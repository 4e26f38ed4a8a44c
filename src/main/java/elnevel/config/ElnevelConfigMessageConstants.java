package elnevel.config;

/**
 * ElnevelConfigMessageConstants
 */
public class ElnevelConfigMessageConstants {
	
	
	/**
	 * A constant for the name of the elnevel.config message namespace.
	 */
	public static final String ELNEVEL_CONFIG_NAMESPACE_NAME = "elnevel.config";



	/**
	 * A constant for the name of the command message type.
	 */
	public static final String MESSAGE_TYPE_NAME_COMMAND = "command";
	

	/**
	 * The command of the command message
	 */
	public static final String COMMAND_MESSAGE_COMMAND_NAME = "command";



	/**
	 * A constant for the name of the command_list message type.
	 */
	public static final String MESSAGE_TYPE_NAME_COMMAND_LIST = "command_list";
	

	/**
	 * The commands of the command_list message
	 */
	public static final String COMMAND_LIST_MESSAGE_COMMANDS_NAME = "commands";


	/**
	 * A constant for the name of the file_write message type.
	 */
	public static final String MESSAGE_TYPE_NAME_FILE_WRITE = "file_write";
	

	/**
	 * The name of the file_write message
	 */
	public static final String FILE_WRITE_MESSAGE_NAME_NAME = "name";
	

	/**
	 * The content of the file_write message
	 */
	public static final String FILE_WRITE_MESSAGE_CONTENT_NAME = "content";



	/**
	 * A constant for the name of the file_write_list message type.
	 */
	public static final String MESSAGE_TYPE_NAME_FILE_WRITE_LIST = "file_write_list";
	

	/**
	 * The files of the file_write_list message
	 */
	public static final String FILE_WRITE_LIST_MESSAGE_FILES_NAME = "files";
	

	/**
	 * The name of the config_file_record of the file_write_list message
	 */
	public static final String FILE_WRITE_LIST_MESSAGE_CONFIG_FILE_RECORD_NAME_NAME = "name";
	

	/**
	 * The content of the config_file_record of the file_write_list message
	 */
	public static final String FILE_WRITE_LIST_MESSAGE_CONFIG_FILE_RECORD_CONTENT_NAME = "content";

}
