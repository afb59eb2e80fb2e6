/*
 * Wraps the RemindersLocation that GetRemindersUseCase forwards to getReminders.
 */
package app.notification

import com.galvara.core.model.notification.RemindersLocation

data class Params(val page: RemindersLocation)
