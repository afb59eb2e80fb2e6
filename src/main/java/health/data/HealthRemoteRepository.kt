package health.data

import app.mapper.ResponseMapper
import app.network.NetworkQueue
import com.galvara.core.api.HealthApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.fit.GetRefCodeRequest
import java.util.concurrent.CancellationException

// Every call runs through the network queue; a cancelled call is reported as a timeout.
internal class HealthRemoteRepository(
    private val healthApi: HealthApi,
    private val networkQueue: NetworkQueue,
) : HealthRepository {

    /**
     * Only cancellation is caught; any other exception thrown by the queue, the API call or the
     * mapper reaches the caller.
     */
    override suspend fun programs() = try {
        ResponseMapper.map(networkQueue.execute { healthApi.getPrograms() })
    } catch (ex: CancellationException) {
        // On the JVM, coroutine cancellation throws this same exception type, so cancelling the
        // calling coroutine also lands here and yields a timeout failure.
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun userAllergies() = try {
        ResponseMapper.map(networkQueue.execute { healthApi.getUserAllergies() })
    } catch (ex: CancellationException) {
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun myPrograms(programId: String) = try {
        ResponseMapper.map(networkQueue.execute { healthApi.getMyPrograms(programId) })
    } catch (ex: CancellationException) {
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun programDetail(programId: String) = try {
        ResponseMapper.map(networkQueue.execute { healthApi.getProgramDetail(programId) })
    } catch (ex: CancellationException) {
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun programSubs() = try {
        ResponseMapper.map(networkQueue.execute { healthApi.getProgramSubs() })
    } catch (ex: CancellationException) {
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun authAktivo() = try {
        ResponseMapper.map(networkQueue.execute { healthApi.authAktivo() })
    } catch (ex: CancellationException) {
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun orderRefCode(refCode: String) = try {
        // The reference code is sent as programId, with productCategory always fixed to
        // "FitProgram".
        ResponseMapper.map(networkQueue.execute { healthApi.getOrderRefCode(body = GetRefCodeRequest(productCategory = "FitProgram", programId = refCode)) })
    } catch (ex: CancellationException) {
        DataResult.Failure(NetworkException.NetworkTimeOutException())
    }
}
