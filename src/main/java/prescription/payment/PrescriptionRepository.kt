/*
 * Fetches and confirms a prescription payment summary by tokenId, running each API call through
 * networkQueue and turning the response into a Result. Both methods map an IOException, or a
 * cancellation that is not the caller's own, to Failure(NetworkTimeOutException).
 */
package prescription.payment

import app.toResult
import com.google.gson.JsonElement
import result.Failure
import app.coroutine.RequestQueue
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.prescription.ConfirmPrescriptionPaymentSummaryRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import result.Result

/**
 * Both calls run through networkQueue and turn the response into a Result with
 * Response.toResult.
 */
class PrescriptionRepository(
    private val prescriptionApi: PrescriptionApi,
    private val networkQueue: RequestQueue
) {
    public suspend fun getPaymentSummary(tokenId: String): Result<JsonElement?> {
        return try  {
                val response = this.networkQueue.submit { prescriptionApi.getPaymentSummary(tokenId) }
                return response.toResult()
            } catch(e: CancellationException) {
                // ensureActive rethrows when the calling coroutine itself was cancelled, so
                // cancellation keeps propagating. Only a cancellation from elsewhere, such as
                // inside the queue, becomes a failure.
                currentCoroutineContext().ensureActive()
                Failure(NetworkException.NetworkTimeOutException())
            } catch(e: IOException) {
                // Any I/O error is reported as the same timeout failure as a foreign cancellation.
                Failure(NetworkException.NetworkTimeOutException())
            }
    }
    public suspend fun confirmPaymentSummary(tokenId: String): Result<JsonElement?> {
        return try  {
                val response = this.networkQueue.submit {
                    // The request is built inside the submitted block, so it is created only when
                    // the queue runs the call.
                    val request = ConfirmPrescriptionPaymentSummaryRequest(tokenId)
                    prescriptionApi.confirmPaymentSummary(request)
                }
                return response.toResult()
            } catch(e: CancellationException) {
                currentCoroutineContext().ensureActive()
                Failure(NetworkException.NetworkTimeOutException())
            } catch(e: IOException) {
                Failure(NetworkException.NetworkTimeOutException())
            }
    }
}
