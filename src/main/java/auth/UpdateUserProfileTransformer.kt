package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.Result
import com.galvara.core.model.auth.UpdateUserProfileResponse

internal class UpdateUserProfileTransformer(jsonSerializer: JsonSerializer) :
        AbstractPipeline<UpdateUserProfileResponse, Unit>(jsonSerializer) {
    /**
     * This when has no else, so it compiles only while the success response is the only case.
     */
    override fun convertResponse(data: UpdateUserProfileResponse): Result<Unit, Error> = when (data) {
        is UpdateUserProfileResponse.UpdateUserProfileSuccessResponse -> Result.Success(Unit)
    }
}
