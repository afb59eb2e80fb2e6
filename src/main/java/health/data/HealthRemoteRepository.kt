/*
 * Adapts HealthApi to HealthRepository: each method submits one API call to networkQueue, converts
 * the outcome with toResult and returns it. All seven methods repeat the same catch block, so any
 * change to how cancellation or timeouts are reported has to be applied to each of them alike.
 */
package health.data

import app.coroutine.RequestQueue
import app.toResult
import com.galvara.core.api.HealthApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.fit.GetRefCodeRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import result.Failure

// Every call runs through the network queue; a cancelled call is reported as a timeout, unless
// the caller itself was cancelled.
internal class HealthRemoteRepository(
    private val healthApi: HealthApi,
    private val networkQueue: RequestQueue,
) : HealthRepository {

    override suspend fun programs() = try {
        networkQueue.submit { healthApi.getPrograms() }.toResult()
    } catch (ex: CancellationException) {
        // On the JVM, coroutine cancellation throws this same exception type, so cancelling the
        // calling coroutine also lands here; that is rethrown, other cancellations yield a
        // timeout failure.
        currentCoroutineContext().ensureActive()
        // ensureActive throws if the calling coroutine's job is cancelled, so this line is reached
        // only when the CancellationException did not come from the caller's own cancellation;
        // that case is turned into a timeout failure.
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun userAllergies() = try {
        networkQueue.submit { healthApi.getUserAllergies() }.toResult()
    } catch (ex: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    }

    /**
     * programId is forwarded unchanged to getMyPrograms; no check is made here on empty or
     * malformed ids.
     */
    override suspend fun myPrograms(programId: String) = try {
        networkQueue.submit { healthApi.getMyPrograms(programId) }.toResult()
    } catch (ex: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun programDetail(programId: String) = try {
        networkQueue.submit { healthApi.getProgramDetail(programId) }.toResult()
    } catch (ex: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun programSubs() = try {
        networkQueue.submit { healthApi.getProgramSubs() }.toResult()
    } catch (ex: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun authAktivo() = try {
        networkQueue.submit { healthApi.authAktivo() }.toResult()
    } catch (ex: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun orderRefCode(refCode: String) = try {
        // The refCode argument is sent as the request's programId, with productCategory fixed to
        // FitProgram, so this call only requests reference codes for fit programs.
        networkQueue.submit { healthApi.getOrderRefCode(body = GetRefCodeRequest(productCategory = "FitProgram", programId = refCode)) }.toResult()
    } catch (ex: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    }
}
