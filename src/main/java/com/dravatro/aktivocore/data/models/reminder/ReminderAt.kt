/*
 * Parcelable schedule holding a time string, a private display name and a nested
 * ReminderFrequency.
 */
package com.dravatro.aktivocore.data.models.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReminderAt(
    var time: String = "",
    private var displayName: String = "",
    var frequency: ReminderFrequency = ReminderFrequency()
) : Parcelable {
    /**
     * Prints displayName even though it is private; run returns the builder, which the trailing
     * toString converts.
     */
    override fun toString() = StringBuilder().run {
        append("ReminderAt(time=")
        append(time)
        append(", displayName=")
        append(displayName)
        append(", frequency=")
        append(frequency)
        append(")")
    }.toString()
}
