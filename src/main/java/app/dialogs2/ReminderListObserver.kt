/*
 * Routes one value to the reminder dialog by typeCode. Code 0 passes a ReminderUI to
 * onReminderSelected, and 1 submits a reminder list to the adapter. Any other code shows the
 * loading gif for true and hides it for false.
 */
package app.dialogs2

import com.galvara.core.model.notification.ReminderUI

public class ReminderListObserver(val co: ReminderListDialogFragment, val typeCode: Int) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?): Unit {
        val fragment = this.co
        when (this.typeCode) {
            0 -> {
                val reminderUI = obj as ReminderUI
                fragment.onReminderSelected.invoke(reminderUI)
            }
            1 -> {
                val list = obj as List<ReminderUI>
                fragment.adapter.submitList(list)
            }
            else -> {
                val loading = obj as Boolean
                val i: Int = if (!loading) 8 else 0
                fragment.binding.gifImageView.setVisibility(i)
            }
        }
        return
    }
}
