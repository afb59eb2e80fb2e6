package app.home2

import app.common.NoWhenBranchException
import app.network.ApiCall
import app.network.Failure
import app.network.ResponseHandler
import app.network.Result2
import app.network.Success
import com.galvara.core.model.home.GetBannersResponse
import com.galvara.core.model.home.exception.GetBannersException

class BannerResponseHandler(
    apiCall: ApiCall
) : ResponseHandler(apiCall) {

    /**
     * value must be a GetBannersResponse; Data maps to Success and GetBannerFailed to Failure.
     */
    override fun toResult(value: Any) : Result2 {
        when (val response = value as GetBannersResponse) {
            is GetBannersResponse.Data -> {
                return Success(response.data)
            }

            is GetBannersResponse.GetBannerFailed -> {
                return Failure(GetBannersException.GetBannersExceptionFailure())
            }

            else -> {
                // Any other response subtype throws instead of producing a Result2.
                throw NoWhenBranchException()
            }
        }
    }
}
