package elnevel.config;

import net.comerge.elnevel.core.messages.ElnevelMessage;
import net.comerge.elnevel.core.messages.ElnevelMessageHandler;

/**
 * CommandListMessageHandler
 */
public abstract class CommandListMessageHandler extends ElnevelMessageHandler {

	/**
	 * Called when a message of the command_list type is received.
	 * @param message The command_list message.
	 */
	public abstract void handle(CommandListMessage message);

	/**
	 * Will cast the message to a message of the CommandListMessage type
	 * and calls handle(CommandListMessage) if possible.
	 * @param message The command_list message.
	 */
	@Override
	public void handle(ElnevelMessage message) {
		
		// Only command_list messages reach the typed handle method.
		if (message instanceof CommandListMessage) {
			handle((CommandListMessage) message);
		} else {
			// Any other message falls through to the base handler.
			super.handle(message);
		}

	}

}
