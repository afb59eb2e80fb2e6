package app.order2

import com.galvara.core.model.order.QuickCartRequest
import com.google.gson.JsonElement
import result.Result2

/** Remote side of orders: each call gives the raw JSON body or the failure. */
interface CartSessionStore {
    suspend fun fetchOrderDetail(orderId: String): Result2<JsonElement?>
    suspend fun fetchPaymentSummary(orderId: String): Result2<JsonElement?>
    suspend fun fetchPrescriptionDetail(prescriptionId: String): Result2<JsonElement?>
    suspend fun fetchQuickCart(businessUnitId: Int, businessCenterId: Int, request: QuickCartRequest): Result2<JsonElement?>
}
