/*
 * Carries the reminder location for GetRemindersUseCase, with a shortened toString.
 */
package app.notification2

import com.galvara.core.model.notification.RemindersLocation

data class RemindersParams constructor(
        val page: RemindersLocation
) {
    override fun toString(): String = "Params(page=$page)"
}
