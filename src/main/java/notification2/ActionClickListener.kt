/*
 * Forwards an in-app action click to the instruction handler with the action id, and does nothing
 * when the event carries no id.
 */
package notification2

import app.callbacks.ActivityInstructionHandler
import inapp.ActionEvent
import inapp.ActionListener

class ActionClickListener(
    val callback: ActivityInstructionHandler
) : ActionListener {

    override fun onClick(event: ActionEvent) {
        event.result.actionId?.let { callback.invoke(it) }
    }
}
