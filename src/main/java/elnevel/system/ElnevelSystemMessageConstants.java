/*
 * Namespace and type names that identify Elnevel system messages.
 */
package elnevel.system;

public class ElnevelSystemMessageConstants {
	public static final String ELNEVEL_SYSTEM_NAMESPACE_NAME = "elnevel.system";
	public static final String MESSAGE_TYPE_NAME_STATUS_REQUEST = "status_request";
}
