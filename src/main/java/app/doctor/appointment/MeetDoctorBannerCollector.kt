/*
 * Posts true to the pre-consultation live data, then collects the meet-doctor banner flow into
 * BannersCollector, suspending until it finishes.
 */
package app.doctor.appointment

import banner.BannerPageParams
import com.galvara.core.model.home.BannerPage

class MeetDoctorBannerCollector(private val viewModel: ReminderViewModel) {

    suspend operator fun invoke() {
        // postValue hands the value to the main thread asynchronously, so observers may see it
        // after collection has started.
        viewModel.preConsultationLiveData.postValue(true)

        val params = BannerPageParams(BannerPage.MEET_DOCTOR)

        viewModel.getBannersUseCase.asFlow(params).collect(BannersCollector(viewModel))
    }
}
