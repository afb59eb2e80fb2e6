/*
 * Routes callbacks from SearchLocationFragment by flag. Flag 0 takes typed search text, 1 a
 * prediction query, 2 a list for the adapter, and any other flag a picked place. Lookups run
 * through the fragment's view model. A picked place goes back to the caller as a fragment result.
 */
package app.payment.checkout

import android.text.Editable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ViewExtensions
import app.coroutines2.BaseViewModel
import com.galvara.domain.model.LatLngModel
import com.galvara.payment.ui.SearchLocationFragment

// callbackFlag selects which of the fragment's callbacks this instance serves.
internal class SearchLocationObserver(
    private val fragment: SearchLocationFragment,
    private val callbackFlag: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (callbackFlag) {
            0 -> onSearchLocation(param as Editable)
            1 -> onLocationSearchResult(param as String)
            2 -> onLocationDetermined(param as List<Nothing>)
            else -> onPlaceSelected(param as LatLngModel)
        }
    }

    private fun onSearchLocation(input: Editable) =
        ViewExtensions.launchInFragmentDelayed(fragment, fragment.viewLifecycleOwner, 600L) {
            fragment.viewModel.getLocationCoverage(input)
        }

    private fun onPlaceSelected(location: LatLngModel) {
        // Sent under request key "request-select-location" with the place stored as
        // "data_location", so the listener must read these exact keys.
        fragment.setFragmentResult("request-select-location", bundleOf("data_location" to location))
        fragment.onPostCreate()
    }

    private fun onLocationDetermined(property: List<Nothing>) {
        fragment.adapter.submitList(property)
    }

    private fun onLocationSearchResult(result: String) {
        val viewModel = fragment.viewModel
        BaseViewModel.launchWithMessage(viewModel) {
            viewModel.provideLocationPrediction(result)
        }
    }
}
