/*
 * Turns a user-identity response into a UserIdentity, taking userId and uid from its nested legacy
 * identity.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.UserIdentity
import com.galvara.core.model.auth.UserIdentityResponse
import result.Result2
import result.Success

class UserIdentityResponseHandler(jsonSerializer: JsonSerializer<*>) :
    AbstractPipeline<UserIdentityResponse, UserIdentity>(jsonSerializer) {

    /**
     * Always wraps the result in Success, so any missing field in the response has to be caught
     * before this step.
     */
    override fun convertResponse(data: UserIdentityResponse): Result2<UserIdentity> =
        Success(
            UserIdentity(
                accountId = data.accountId,
                userId = data.legacyUserIdentity.userId,
                uid = data.legacyUserIdentity.uid
            )
        )
}
