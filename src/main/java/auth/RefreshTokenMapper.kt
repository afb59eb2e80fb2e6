/*
 * Turns a refresh-token response model into a result. A successful response passes through
 * unchanged as Success, while the invalid-token variant becomes a Failure holding the
 * InvalidIAMRefreshTokenException object.
 */
package auth

import com.galvara.core.model.auth.RefreshTokenResponseModel
import com.galvara.core.model.auth.exception.RefreshIAMBearerTokenException
import app.core.mapper.AbstractPipeline
import javax.inject.Inject
import app.core.JsonSerializer
import result.Failure
import result.Result2
import result.Success

class RefreshTokenMapper @Inject constructor(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<RefreshTokenResponseModel, RefreshTokenResponseModel?>(jsonSerializer) {

    /**
     * The output type is nullable, but this mapper only wraps its non-null input.
     */
    override fun convertResponse(data: RefreshTokenResponseModel): Result2<RefreshTokenResponseModel?> =
        when (data) {
            is RefreshTokenResponseModel.RefreshTokenResponse -> Success(data)
            is RefreshTokenResponseModel.RefreshTokenInvalidTokenError -> Failure(
                RefreshIAMBearerTokenException.InvalidIAMRefreshTokenException
            )
        }
}
