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

// Cancellations and I/O errors are both reported as a network timeout failure.
class OrderRepository internal constructor(
    private val orderApi: OrderApi,
    private val networkQueue: RequestQueue
) : CartSessionStore {

    /**
     * The call goes through networkQueue.executeTracked rather than straight to orderApi. Only
     * cancellation and I/O errors become a Failure here; any other exception reaches the caller.
     */
    override suspend fun fetchOrderDetail(orderId: String): Result2<JsonElement?> {
        return try {
            (
                networkQueue.submit { orderApi.getOrderDetail(orderId) }
            ).toResult()
        } catch (exception: CancellationException) {
            // Cancellation is caught and returned as a Failure value, so it does not rethrow out
            // of this suspend function.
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
            Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * siteId, cartId and request pass through unchanged; the other two arguments are the same for
     * every call.
     */
    override suspend fun fetchQuickCart(siteId: Int, cartId: Int, request: QuickCartRequest): Result2<JsonElement?> {
        return try {
            (
                networkQueue.submit {
                    orderApi.getQuickCart(
                        "",
                        siteId,
                        cartId,
                        1,
                        request
                    )
                }
            ).toResult()
        } catch (exception: CancellationException) {
            Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

}
