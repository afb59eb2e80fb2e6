/*
 * Parcelable frequency with a type, display name and day list, all empty by default.
 */
package com.dravatro.aktivocore.data.models.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReminderFrequency(
    val type: String = "",
    val displayName: String = "",
    val days: MutableList<String> = ArrayList()
) : Parcelable {
    /**
     * days is a val, but its list contents can change; it prints in list form, such as [a, b].
     */
    override fun toString() = StringBuilder().run {
        append("ReminderFrequency(type=")
        append(type)
        append(", displayName=")
        append(displayName)
        append(", days=")
        append(days)
        append(")")
    }.toString()
}
