/*
 * Posts true to the error live data, then requests reminders for the meet-doctor location. Each
 * emission goes to BannerListCollector until the flow completes.
 */
package app.doctor.appointment

import app.notification.Params as RemindersParams
import com.galvara.core.model.notification.RemindersLocation

class ReminderLocationCollector(private val viewModel: ReminderViewModel) {

    suspend operator fun invoke() {
        viewModel.errorLiveData.postValue(true)

        val params = RemindersParams(RemindersLocation.MEET_DOCTOR)

        viewModel.getRemindersUseCase.asFlow(params).collect(BannerListCollector(viewModel))
    }
}
