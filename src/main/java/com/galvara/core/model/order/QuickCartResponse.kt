/*
 * Models the quick cart checkout result, where the JSON "__type" names the outcome. QuickCartData
 * carries the unpaid order reference on success, and RequiredPharmacistApproval carries no data.
 */
package com.galvara.core.model.order

import com.squareup.moshi.Json

sealed class QuickCartResponse(
    @Json(name = "__type")
    val type: ResponseType,
) {
    enum class ResponseType(
        val type: String,
    ) {
        SUCCESS("CheckoutQuickCart.Success"),
        RequiredPharmacistApproval("CheckoutQuickCart.RequiredPharmacistApproval"),
        ;
    }

    data class QuickCartData(
        val unpaidOrderRef: String,
    ) : QuickCartResponse(ResponseType.SUCCESS)

    class RequiredPharmacistApproval : QuickCartResponse(ResponseType.RequiredPharmacistApproval)
}
