/*
 * Maps an update-profile response to Success(Unit); no response value produces a Failure here.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.auth.UpdateUserProfileResponse

class UpdateUserProfileTransformer(jsonSerializer: JsonSerializer<*>) :
        AbstractPipeline<UpdateUserProfileResponse, Unit>(jsonSerializer) {
    /**
     * The when has no else branch, so it compiles only while the success subtype covers every
     * response type.
     */
    override fun convertResponse(data: UpdateUserProfileResponse): Result2<Unit> = when (data) {
        is UpdateUserProfileResponse.UpdateUserProfileSuccessResponse -> Success(Unit)
    }
}
