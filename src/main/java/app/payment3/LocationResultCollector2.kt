/*
 * Applies location lookup results to LocationSelectionViewModel. On success it ends loading and
 * moves the selection to the result's coordinates. On failure it records the exception with
 * Crashlytics, ends loading the same way and clears the subtitle. A result that is neither success
 * nor failure is ignored.
 */
package app.payment3

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class LocationResultCollector2(
    private val viewModel: LocationSelectionViewModel,
) : FlowCollector<Result<Location>> {

    override suspend fun emit(value: Result<Location>) {
        when {
            value.isSuccess -> {
                val result: Location = (value as Result.Success).data
                viewModel.emitSuccess()

                try {
                    // Only a NullPointerException while reading the coordinates leads to the
                    // default position; any other exception propagates to the flow.
                    LatLng(result.latitude, result.longitude).also(viewModel::updateLocation)
                } catch (e: NullPointerException) {
                    // Fall back to a fixed default position.
                    LatLng(13.7649161, 100.5357104).also(viewModel::updateLocation)
                }
            }

            value.isFailure -> {
                val e: Throwable = (value as Result.Error).exception
                FirebaseCrashlytics.getInstance().recordException(e)

                viewModel.emitSuccess()
                viewModel.postSubtitle(null)
            }
        }
    }
}
