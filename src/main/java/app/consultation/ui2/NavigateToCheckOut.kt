/*
 * Carries a checkout navigation request: an optional order reference, the advertised product and
 * the banner id.
 */
package app.consultation.ui2

import app.core.NavigationAction
import com.galvara.consultation.model.ProductAds

data class NavigateToCheckOut(
    val orderRef: String?,
    val product: ProductAds,
    val bannerId: Int,
) : NavigationAction
