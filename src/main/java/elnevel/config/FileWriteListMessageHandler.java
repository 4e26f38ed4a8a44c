package elnevel.config;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

/**
 * FileWriteListMessageHandler
 */
public abstract class FileWriteListMessageHandler extends ElnevelMessageHandler {

	/**
	 * Called when a message of the file_write_list type is received.
	 * @param message The file_write_list message.
	 */
	public abstract void handle(FileWriteListMessage message);

	/**
	 * Will cast the message to a message of the FileWriteListMessage type
	 * and calls handle(FileWriteListMessage) if possible.
	 * @param message The file_write_list message.
	 */
	@Override
	public void handle(ElnevelMessage message) {
		
		// Only file_write_list messages reach the typed handle method.
		if (message instanceof FileWriteListMessage) {
			handle((FileWriteListMessage) message);
		} else {
			// Any other message falls through to the base handler.
			super.handle(message);
		}

	}

}
