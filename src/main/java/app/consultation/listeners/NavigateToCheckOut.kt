/*
 * Checkout navigation event carrying the order reference, product and banner id. The alias
 * AuthEventMarker names app.core.NavigationAction.
 */
package app.consultation.listeners

import app.core.NavigationAction as AuthEventMarker
import com.galvara.consultation.model.ProductAds

data class NavigateToCheckOut(val orderRef: String, val product : ProductAds, val bannerId : Int) : AuthEventMarker {

}
