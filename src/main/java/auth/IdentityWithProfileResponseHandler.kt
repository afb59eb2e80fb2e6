/*
 * Converts a user-identity-with-profile response into UserIdentityProfileData that pairs the
 * identity and profile taken from it.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.GetIdentityWithProfileResponse
import com.galvara.core.model.auth.UserIdentityProfileData
import result.Result2
import result.Success

class IdentityWithProfileResponseHandler(
    jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<GetIdentityWithProfileResponse, UserIdentityProfileData>(jsonSerializer) {

    /**
     * The response type has just one subtype, which this when covers, so the conversion has no
     * failure path.
     */
    override fun convertResponse(data: GetIdentityWithProfileResponse): Result2<UserIdentityProfileData> =
        when (data) {
            is GetIdentityWithProfileResponse.IdentityWithProfileSuccessResponse -> {
                Success(
                    UserIdentityProfileData(
                        userIdentity = data.userIdentity,
                        userProfile = data.userProfile
                    )
                )
            }
        }
}
