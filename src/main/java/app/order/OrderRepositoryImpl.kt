/*
 * Each operation fetches a raw result from the CartSessionStore data source and hands it to the
 * matching response handler's deserializeResponse, returning that Result2 unchanged. Calls are
 * independent: they share no state beyond the injected collaborators, and nothing is cached or
 * retried here.
 */
package app.order

import result.Result2
import app.payment.mapper.QuickCartMapper
import com.galvara.core.model.order.QuickCartRequest

class OrderRepositoryImpl(
    private val orderPaymentSummaryResponseHandler: OrderPaymentSummaryResponseHandler,
    private val appointmentOrderDetailResponseHandler: AppointmentOrderDetailResponseHandler,
    private val prescriptionDetailResponseHandler: PrescriptionDetailResponseHandler,
    deliveryOrderDetailResponseHandler: DeliveryOrderDetailResponseHandler,
    deliveryDetailResponseHandler: DeliveryDetailResponseHandler,
    confirmDeliveredResponseHandler: ConfirmDeliveredResponseHandler,
    private val quickCartResponseHandler: QuickCartMapper,
    private val orderDataSource: app.order2.CartSessionStore
) : OrderRepository {

    override suspend fun getAppointmentOrderDetail(orderId: String): Result2<*> {
        val remoteResult = orderDataSource.fetchOrderDetail(orderId)
        // The fetched value is not inspected here. All success and failure decisions belong to the
        // handler.
        return appointmentOrderDetailResponseHandler.deserializeResponse(remoteResult)
    }

    override suspend fun getOrderPaymentSummary(orderRef: String): Result2<*> {
        val remoteResult = orderDataSource.fetchPaymentSummary(orderRef)
        return orderPaymentSummaryResponseHandler.deserializeResponse(remoteResult)
    }

    override suspend fun getPrescriptionDetail(prescriptionId: String): Result2<*> {
        val remoteResult = orderDataSource.fetchPrescriptionDetail(prescriptionId)
        return prescriptionDetailResponseHandler.deserializeResponse(remoteResult)
    }

    /**
     * businessUnitId and businessCenterId go to the data source alongside the request body, not
     * inside it.
     */
    override suspend fun submitQuickCart(
        businessUnitId: Int,
        businessCenterId: Int,
        request: QuickCartRequest
    ): Result2<*> {
        // Quick cart results go through QuickCartMapper from the payment package rather than
        // through a handler in this package.
        val remoteResult = orderDataSource.fetchQuickCart(businessUnitId, businessCenterId, request)
        return quickCartResponseHandler.deserializeResponse(remoteResult)
    }
}
