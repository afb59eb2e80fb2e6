/*
 * Maps a get-banners reply to a result: Data gives a Success carrying its payload, and
 * GetBannerFailed gives a Failure holding a GetBannersExceptionFailure.
 */
package app.home2

import app.core.JsonSerializer
import result.Failure
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.home.GetBannersResponse
import com.galvara.core.model.home.exception.GetBannersException

class BannerResponseHandler(
    apiCall: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(apiCall) {

    override fun convertResponse(value: Any): Result2<Any?> {
        // A value of any other type throws ClassCastException on this cast.
        when (val response = value as GetBannersResponse) {
            is GetBannersResponse.Data -> {
                return Success(response.data)
            }

            is GetBannersResponse.GetBannerFailed -> {
                return Failure(GetBannersException.GetBannersExceptionFailure())
            }

            else -> {
                // Any other subtype throws here rather than returning a result.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
