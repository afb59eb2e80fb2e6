/*
 * Describes one reminder as a Parcelable value: text fields default to empty strings, the schedule
 * nests a ReminderAt, and the request code defaults to 50000.
 */
package com.dravatro.aktivocore.data.models.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reminder(
    var reminderTypeCode: String = "",
    var reminderName: String = "",
    var reminderId: String = "",
    var reminderTitle: String = "",
    var reminderDescription: String = "",
    var reminderRedirectionPath: String = "",
    var reminderUpdatedAt: String = "",
    var remindAt: ReminderAt = ReminderAt(),
    var reminderRequestCode: Int = 50000
) : Parcelable {

    /**
     * Follows the data-class toString layout, and remindAt contributes its own toString text
     * nested inside.
     */
    override fun toString() = StringBuilder().run {
        append("Reminder(reminderTypeCode=")
        append(reminderTypeCode)
        append(", reminderName=")
        append(reminderName)
        append(", reminderId=")
        append(reminderId)
        append(", reminderTitle=")
        append(reminderTitle)
        append(", reminderDescription=")
        append(reminderDescription)
        append(", reminderRedirectionPath=")
        append(reminderRedirectionPath)
        append(", reminderUpdatedAt=")
        append(reminderUpdatedAt)
        append(", remindAt=")
        append(remindAt)
        append(", reminderRequestCode=")
        append(reminderRequestCode)
        append(")")
        // Inside run this is the StringBuilder, so the built text is returned rather than calling
        // Reminder.toString again.
        toString()
    }
}
