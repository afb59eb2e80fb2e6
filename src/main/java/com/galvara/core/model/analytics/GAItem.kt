/*
 * Holds one item's optional fields, each defaulting to null; Moshi reads and writes three of them
 * under snake_case JSON names.
 */
package com.galvara.core.model.analytics

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.Json

@Keep
data class GAItem(
    @Json(name = "item_id") val itemId: String? = null,
    @Json(name = "item_name") val itemName: String? = null,
    val price: Float? = null,
    val discount: Float? = null,
    val quantity: Int? = null,
    @Json(name = "item_category") val itemCategory: String? = null,
    val total: Float? = null
)
