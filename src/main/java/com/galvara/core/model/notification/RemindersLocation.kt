/*
 * Lists the places where reminders appear, each with its own integer key.
 */
package com.galvara.core.model.notification

enum class RemindersLocation(val key: Int) {
    HOME(1),
    MEET_DOCTOR(2),
}
