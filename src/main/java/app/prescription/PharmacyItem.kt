package app.prescription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of the prescription order's picker (SelectItemActivity): a medicine of the loaded
 * prescription. The picker hands the chosen one back under the four extras PrescriptionOrderActivity
 * reads ("pharmacyProductID", "pharmacyName", "priceOfPharmacy", "pharmacyImageURL").
 */
@Parcelize
data class PharmacyItem(
    val productId: String,
    val name: String,
    val price: String,
    val imageUrl: String,
) : Parcelable {
    companion object {
        /** Extra under which the picker receives its ArrayList<PharmacyItem>. */
        const val ITEMS_EXTRA = "pharmacy-items-extra"
    }
}
