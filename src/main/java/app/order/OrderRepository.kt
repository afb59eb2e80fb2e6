package app.order

import com.galvara.core.model.order.QuickCartRequest
import result.Result2

/** Orders as the app uses them: each call gives the mapped result of one order request. */
interface OrderRepository {
    suspend fun getAppointmentOrderDetail(orderId: String): Result2<*>
    suspend fun getOrderPaymentSummary(orderRef: String): Result2<*>
    suspend fun getPrescriptionDetail(prescriptionId: String): Result2<*>
    suspend fun submitQuickCart(businessUnitId: Int, businessCenterId: Int, request: QuickCartRequest): Result2<*>
}
