package elnevel.config;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

/**
 * FileWriteMessageHandler
 */
public abstract class FileWriteMessageHandler extends ElnevelMessageHandler {

	/**
	 * Called when a message of the file_write type is received.
	 * @param message The file_write message.
	 */
	public abstract void handle(FileWriteMessage message);

	/**
	 * Will cast the message to a message of the FileWriteMessage type
	 * and calls handle(FileWriteMessage) if possible.
	 * @param message The file_write message.
	 */
	@Override
	public void handle(ElnevelMessage message) {
		
		// Only file_write messages reach the typed handle method.
		if (message instanceof FileWriteMessage) {
			handle((FileWriteMessage) message);
		} else {
			// Other message types go to the base handler.
			super.handle(message);
		}

	}

}
