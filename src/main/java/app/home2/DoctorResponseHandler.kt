package app.home2

import app.common.NoWhenBranchException
import app.network.ApiCall
import app.network.Failure
import app.network.ResponseHandler
import app.network.Result2
import app.network.Success
import com.galvara.core.model.doctor.LegacyDoctorListResponse
import com.galvara.core.model.home.exception.GetDoctorException

class DoctorResponseHandler(
    apiCall: ApiCall
) : ResponseHandler(apiCall) {

    /**
     * Instant and scheduled responses map the same way: success yields the doctors list, failure a
     * GetDoctorExceptionFailure.
     */
    override fun toResult(value: Any) : Result2 {
        // value must be a LegacyDoctorListResponse, or the cast throws ClassCastException.
        when (val response = value as LegacyDoctorListResponse) {
            is LegacyDoctorListResponse.InstantLegacyDoctorSuccess -> {
                return Success(response.data.doctors)
            }

            is LegacyDoctorListResponse.InstantLegacyDoctorFailed -> {
                return Failure(GetDoctorException.GetDoctorExceptionFailure())
            }

            is LegacyDoctorListResponse.ScheduleLegacyDoctorSuccess -> {
                return Success(response.data.doctors)
            }

            is LegacyDoctorListResponse.ScheduleLegacyDoctorFailed -> {
                return Failure(GetDoctorException.GetDoctorExceptionFailure())
            }
            else -> throw NoWhenBranchException()
        }
    }
}
