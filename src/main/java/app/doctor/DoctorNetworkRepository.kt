/*
 * Serves doctor timeslot, detail and doctor-list lookups over the network behind DoctorRepository.
 * Each method builds a request object inside networkQueue.submit, invokes it, and converts the
 * returned response with toResult, so a completed call yields a Result of a nullable JsonElement.
 * The only fields are the constructor-supplied doctorApi and networkQueue. No method stores
 * results, so calls are independent and may come in any order.
 */
package app.doctor

import app.toResult
import com.google.gson.JsonElement
import app.coroutine.RequestQueue
import result.Result2 as Result
import com.galvara.core.api.DoctorApi
import com.galvara.core.model.exception.NetworkException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Every method sends its call through networkQueue and handles failures the same way. Cancellation
 * and IOException both become NetworkTimeOutException, except that a cancelled caller's own
 * cancellation is rethrown, and any other exception propagates to the caller.
 */
class DoctorNetworkRepository(
    val doctorApi: DoctorApi,
    private val networkQueue: RequestQueue,
) : DoctorRepository {
    override suspend fun getAvailableTimeslot(doctorUsid: Int, startDate: String, endDate: String): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // The submit block's receiver is passed as the request's first argument, and the
                // trailing () invokes the request. The request is therefore built and run when
                // networkQueue executes the block, not when this method is entered.
                AvailableTimeslotsRequest(this, doctorUsid, startDate, endDate)()
            }
            // Only a response that submit actually returned is converted here; mapping of status
            // and body is left to toResult.
            response.toResult()
        } catch (e: CancellationException) {
            // ensureActive throws if this coroutine's own job is cancelled, so the caller's
            // cancellation keeps propagating. If the job is still active, the
            // CancellationException came from the queued work and falls through to a timeout
            // Failure. Without this line a cancelled caller would receive a Failure and carry on
            // running.
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            // Connection and read errors produce the same Failure as an interrupted request, so
            // callers cannot tell the two apart from the Result.
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorAvailableTimeslots(doctorId: String, endAt: String): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // Only doctorId and endAt are sent. Unlike getAvailableTimeslot, there is no start
                // date and the id is a String, not an Int.
                DoctorAvailableTimeslotsRequest(this, doctorId, endAt)()
            }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorDetail(id: String): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                DoctorDetailRequest(this, id)()
            }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorDiscoveryDetail(doctorId: String): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // getDoctorDetail also takes a single String id, but each method builds its own
                // request class from it.
                DoctorDiscoveryDetailRequest(this, doctorId)()
            }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorDiscoveryInstantDoctors(pageSize: Int, pageToken: String?): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // orEmpty turns a null pageToken into an empty string, so the request always
                // receives a non-null token. pageSize is passed unchanged.
                DoctorDiscoveryInstantDoctorsRequest(this, pageSize, pageToken.orEmpty())()
            }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorDiscoveryScheduledDoctors(
        pageSize: Int,
        pageToken: String?,
    ): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // Same token handling as the instant discovery list: a null pageToken becomes an
                // empty string.
                DoctorDiscoveryScheduledDoctorsRequest(this, pageSize, pageToken.orEmpty())()
            }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getInstantDoctors(
        page: Int,
        pageSize: Int,
    ): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // This method pages by a numeric page plus pageSize, unlike the discovery methods,
                // which take a token.
                InstantDoctorsRequest(this, page, pageSize)()
            }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getScheduleDoctors(
        page: Int,
        pageSize: Int,
    ): Result<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                ScheduleDoctorsRequest(this, page, pageSize)()
            }
            // Exceptions thrown by toResult are not caught here, so they reach the caller just
            // like any other unexpected exception.
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
