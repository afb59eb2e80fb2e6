package app.doctor

import app.ResponseMapper
import app.coroutine.RequestQueue
import result.Result2 as Result
import com.galvara.core.api.DoctorApi
import com.galvara.core.model.exception.NetworkException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Every method sends its call through networkQueue and handles failures the same way. Cancellation
 * and IOException both become NetworkTimeOutException, and any other exception propagates to the
 * caller.
 */
class DoctorNetworkRepository(
    val doctorApi: DoctorApi,
    private val networkQueue: RequestQueue,
) : DoctorRepository {
    override suspend fun fetchDoctorPage(pageIndex: Int, query: String, filter: String): Result<DoctorPageDto?> {
        return try {
            // Anything thrown by the API call or by submit itself is handled by the catch blocks
            // below; the mapper is never reached in that case.
            val response = networkQueue.submit {
                doctorApi.fetchAvailableTimeSlots(pageIndex, query, filter)
            }
            // Only a response that submit actually returned is converted here; mapping of status
            // and body is left to ResponseMapper.
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun searchDoctors(name: String, specialty: String): Result<List<DoctorDto>?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.searchDoctors(name, specialty)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorDetail(id: String): Result<DoctorDetailDto?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.getDoctorDetail(id)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorReviews(id: String): Result<DoctorFullPayloadDto?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.getDoctorReviews(id)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorSchedule(id: Int, date: String): Result<DoctorScheduleDto?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.getDoctorSchedule(id, date)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getConsultationFees(
        doctorId: Int,
        token: String,
    ): Result<ConsultationFeesDto?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.fetchConsultationFees(doctorId, token)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getAvailableSlots(
        doctorId: Int,
        date: Int,
    ): Result<DoctorFullPayloadDto?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.getAvailableTimeSlots(doctorId, date)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getDoctorList(
        limit: Int,
        offset: Int,
    ): Result<DoctorPageDto?> {
        return try {
            val response = networkQueue.submit {
                doctorApi.getDoctorList(limit, offset)
            }
            ResponseMapper.toResult(response)
        } catch (e: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
