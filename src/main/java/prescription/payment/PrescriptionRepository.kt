package prescription.payment

import app.ResponseMapper
import app.coroutine.RequestQueue
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.prescription.ConfirmPrescriptionPaymentSummaryRequest
import com.galvara.core.model.prescription.ConfirmPrescriptionPaymentSummaryResponse
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import result.Result

/**
 * Both calls run through networkQueue and turn the response into a Result with
 * ResponseMapper.toResult.
 */
internal class PrescriptionRepository(
    private val prescriptionApi: PrescriptionApi,
    private val networkQueue: RequestQueue
) : DownloadManager {
    public suspend fun getPaymentSummary(tokenId: String): Result<PrescriptionPaymentSummaryResponse> {
        return try  {
                val response = this.networkQueue.submit { prescriptionApi.getPaymentSummary(tokenId) }
                return ResponseMapper.toResult(response)
            } catch(e: CancellationException) {
                Result.Failure(NetworkException.NetworkTimeOutException())
            } catch(e: IOException) {
                Result.Failure(NetworkException.NetworkTimeOutException())
            }
    }
    public suspend fun confirmPaymentSummary(tokenId: String): Result<ConfirmPrescriptionPaymentSummaryResponse> {
        return try  {
                // The request is built inside the queued block and carries only tokenId.
                val response = this.networkQueue.submit {
                    val request = ConfirmPrescriptionPaymentSummaryRequest(tokenId)
                    prescriptionApi.confirmPaymentSummary(request)
                }
                return ResponseMapper.toResult(response)
            } catch(e: CancellationException) {
                Result.Failure(NetworkException.NetworkTimeOutException())
            } catch(e: IOException) {
                Result.Failure(NetworkException.NetworkTimeOutException())
            }
    }
}
