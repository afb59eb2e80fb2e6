/*
 * Converts a raw response into a Result2 of a Banner list for an AbstractPipeline. A Data variant
 * passes its list through unchanged as Success. A GetBannerFailed variant becomes Failure with a
 * new GetBannersExceptionFailure that takes nothing from the response.
 */
package banner


import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.home.Banner
import com.galvara.core.model.home.GetBannersResponse
import com.galvara.core.model.home.exception.GetBannersException

class BannersResponseMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, List<Banner>>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<List<Banner>> {
        val convertedData = data as GetBannersResponse
        // The when has no else, so the two branches must cover every GetBannersResponse subtype
        // for this to compile.
        return when (convertedData) {
            is GetBannersResponse.Data -> {
                Success(convertedData.data)
            }
            is GetBannersResponse.GetBannerFailed -> {
                Failure(GetBannersException.GetBannersExceptionFailure())
            }
        }
    }
}
