package app.order2

import app.ResponseMapper
import app.coroutine.RequestQueue
import com.galvara.core.api.OrderApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.QuickCartRequest
import java.io.IOException
import java.util.concurrent.CancellationException

// Cancellations and I/O errors are both reported as a network timeout failure.
class OrderRepository(
    private val orderApi: OrderApi,
    private val networkQueue: RequestQueue
) : CartSessionStore {

    /**
     * The call goes through networkQueue.executeTracked rather than straight to orderApi. Only
     * cancellation and I/O errors become a Failure here; any other exception reaches the caller.
     */
    suspend fun fetchOrderDetail(orderId: String): Result<OrderManagementDto> {
        return try {
            ResponseMapper.toResult(
                networkQueue.executeTracked { orderApi.getOrderDetail(orderId) }
            )
        } catch (exception: CancellationException) {
            // Cancellation is caught and returned as a Failure value, so it does not rethrow out
            // of this suspend function.
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Same wrapping and failure mapping as fetchOrderDetail, keyed by the same order id.
     */
    suspend fun fetchPaymentSummary(orderId: String): Result<String> {
        return try {
            ResponseMapper.toResult(
                networkQueue.executeTracked { orderApi.getPaymentSummary(orderId) }
            )
        } catch (exception: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun fetchPrescriptionDetail(prescriptionId: String): Result<PrescriptionManagementDto> {
        return try {
            ResponseMapper.toResult(
                networkQueue.executeTracked { orderApi.getPrescriptionDetail(prescriptionId) }
            )
        } catch (exception: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * siteId, cartId and request pass through unchanged; the other two arguments are the same for
     * every call.
     */
    suspend fun fetchQuickCart(siteId: Int, cartId: Int, request: QuickCartRequest): Result<CartTypeResponse> {
        return try {
            ResponseMapper.toResult(
                networkQueue.executeTracked {
                    orderApi.getQuickCart(
                        "",
                        siteId,
                        cartId,
                        1,
                        request
                    )
                }
            )
        } catch (exception: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (exception: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

}
