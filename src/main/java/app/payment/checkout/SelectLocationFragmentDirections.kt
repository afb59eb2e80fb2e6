/*
 * Builds the directions from SelectLocationFragment to the place search, carrying the pin's
 * latitude and longitude.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.payment.R

/** Navigation out of SelectLocationFragment: the place search, centred on the pin. */
class SelectLocationFragmentDirections private constructor() {

    /**
     * As a data class, two directions with equal coordinates are equal.
     */
    private data class ActionLocationFragmentToSearchLocationFragment(val lat: Double, val lng: Double) : NavDirections {
        override val actionId: Int
            get() = R.id.action_selectLocationFragment_to_searchLocationFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on each read of arguments.
                putDouble("lat", lat)
                putDouble("lng", lng)
            }
    }

    companion object {
        fun actionLocationFragmentToSearchLocationFragment(lat: Double, lng: Double): NavDirections =
            ActionLocationFragmentToSearchLocationFragment(lat, lng)
    }
}
