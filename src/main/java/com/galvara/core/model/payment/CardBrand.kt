/*
 * Card brands, each with a display title and a drawable icon; the @Json names are the strings
 * Moshi reads and writes.
 */
package com.galvara.core.model.payment

import com.galvara.core.R
import com.squareup.moshi.Json

enum class CardBrand(val title: String, val iconResId: Int) {
    @Json(name = "Visa")
    VISA("Visa", R.drawable.ic_visa),

    @Json(name = "MasterCard")
    MASTERCARD("MasterCard", R.drawable.ic_mastercard),

    @Json(name = "JCB")
    JCB("JCB", R.drawable.ic_jcb),

    @Json(name = "Unionpay")
    UNION_PAY("Unionpay", R.drawable.ic_unionpay),

    /**
     * The JSON name is the full brand name, while the title shown is the shorter "Amex".
     */
    @Json(name = "American Express")
    AMERICAN_EXPRESS("Amex", R.drawable.ic_american_express),

    @Json(name = "Unknown")
    UNKNOWN("Unknown", R.drawable.ic_unknown);
}
