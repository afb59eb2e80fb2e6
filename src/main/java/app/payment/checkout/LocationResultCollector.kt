/*
 * Handles the current-location result. On success it launches a coverage lookup built from
 * coverageUrl, the selected channel's summary token and the position, and passes its results to
 * CampaignCoverageCollector. On failure it records the exception and posts locationErrorEvent.
 */
package app.payment.checkout

import android.location.Location
import app.payment2.LocationCoverageParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class LocationResultCollector(
    private val viewModel: PaymentChannelViewModel,
    private val coverageUrl: String,
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            // Success data must be an android Location, or this cast throws ClassCastException.
            val location = (value as Result.Success<*>).data as Location
            viewModel.launchWithMessage {
                viewModel.getCoverageAmountFromLocationCampaignUseCase.asFlow(
                    LocationCoverageParams(
                        coverageUrl,
                        viewModel.selectedPaymentChannelModel.paymentSummaryToken,
                        location.latitude,
                        location.longitude,
                    )
                ).collect(
                    CampaignCoverageCollector(viewModel)
                )
            }
        }
        if (value.isFailure) {
            FirebaseCrashlytics.getInstance().recordException((value as Result.Error).exception)
            // Posts null, so observers get the signal only, with no error detail.
            viewModel.locationErrorEvent.postValue(null)
        }
    }
}
