/*
 * A single callback whose behaviour is picked by the type code fixed at construction, so one class
 * can serve several observers of SelectLocationFragment. Codes 1, 2 and 3 cast value to
 * LocationUIModel, LatLng or LocationModel, so pairing a code with the wrong value type throws
 * ClassCastException. Codes 0, 4 and 5, and any other code, ignore value.
 */
package app.payment.checkout

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.LocationUIModel
import com.galvara.payment.ui.SelectLocationFragment
import app.coroutines2.showErrorDialog

class SelectLocationHandler(
    private val fragment: SelectLocationFragment,
    private val type: Int,
) : Function1<Any, Unit> {

    override fun invoke(value: Any): Unit {
        when (type) {
            0 -> {
                // A location is loaded only when the navigation arguments did not already supply
                // one.
                if (fragment.navArgs.value.locationModel == null) {
                    val viewModel = fragment.viewModel
                    viewModel.launchWithMessage(LocationLoadCoroutine(viewModel))
                }
            }
            1 -> {
                val uiModel = value as LocationUIModel
                fragment.binding.addressTextView.setText(uiModel.address)
                // An empty address disables the select button; any text enables it.
                if (uiModel.address.isEmpty()) {
                    fragment.binding.selectButton.setButtonEnabled(false)
                } else {
                    fragment.binding.selectButton.setButtonEnabled(true)
                }
            }

            2 -> {
                val data = value as LatLng
                // The camera moves only once the map is set; while it is null this does nothing.
                // Zoom level is fixed at 16.
                fragment.googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(data.latitude, data.longitude),
                        16f
                    )
                )
            }

            3 -> {
                val data = value as LocationModel
                // Posts the chosen location as a fragment result under a fixed key before
                // onPostCreate runs.
                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    "request-select-location",
                    bundleOf("data-location" to data)
                )
                fragment.onPostCreate()
            }
            4 -> {
                fragment.showErrorDialog(
                    2132018754,
                    2132018605,
                    null,
                    2132017180,
                    {},
                    "RequestPermissionFailedDialog"
                )
            }
            // Code 5 shows the loading view, and every unmatched code hides it; INVISIBLE keeps
            // its space in the layout.
            5 -> fragment.binding.loadingView.visibility = View.VISIBLE
            else -> fragment.binding.loadingView.visibility = View.INVISIBLE
        }
    }
}
