package app.order2

import app.toResult
import com.google.gson.JsonElement
import result.Failure
import result.Result2
import app.coroutine.RequestQueue
import com.galvara.core.api.OrderApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.QuickCartRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

// I/O errors and a timed-out queue call are reported as a network timeout failure; a cancelled
// caller's own cancellation is rethrown.
class OrderRepository internal constructor(
    private val orderApi: OrderApi,
    private val networkQueue: RequestQueue
) : CartSessionStore {

    /**
     * The call goes through networkQueue.executeTracked rather than straight to orderApi. Only
     * I/O errors and a timed-out queue call become a Failure here; the caller's own cancellation
     * and any other exception reach the caller.
     */
    override suspend fun fetchOrderDetail(orderId: String): Result2<JsonElement?> {
        return try {
            (
                networkQueue.submit { orderApi.getOrderDetail(orderId) }
            ).toResult()
        } catch (exception: CancellationException) {
            // Cancellation of the caller is rethrown so it propagates out of this suspend function.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Same wrapping and failure mapping as fetchOrderDetail, keyed by the same order id.
     */
    override suspend fun fetchPaymentSummary(orderId: String): Result2<JsonElement?> {
        return try {
            (
                networkQueue.submit { orderApi.getPaymentSummary(orderId) }
            ).toResult()
        } catch (exception: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun fetchPrescriptionDetail(prescriptionId: String): Result2<JsonElement?> {
        return try {
            (
                networkQueue.submit { orderApi.getPrescriptionDetail(prescriptionId) }
            ).toResult()
        } catch (exception: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * businessUnitId, businessCenterId and request pass through unchanged; the other two arguments
     * are the same for every call.
     */
    override suspend fun fetchQuickCart(businessUnitId: Int, businessCenterId: Int, request: QuickCartRequest): Result2<JsonElement?> {
        return try {
            (
                networkQueue.submit {
                    orderApi.getQuickCart(
                        "",
                        businessUnitId,
                        businessCenterId,
                        1,
                        request
                    )
                }
            ).toResult()
        } catch (exception: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

}
