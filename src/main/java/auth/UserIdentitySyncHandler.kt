/*
 * Gives its pipeline three steps for the user identity: a read from PreferenceStore, a fetch from
 * the network config store that is decoded by UserIdentityResponseHandler, and a write of a
 * resulting identity back into PreferenceStore.
 */
package auth

import app.PreferenceStore
import app.auth.AuthSharedPreferenceDataSource
import app.auth.AppConfigStore
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.UserIdentity
import com.galvara.core.model.auth.exception.UserIdentityException
import result.Failure
import result.Result2
import result.Success

class UserIdentitySyncHandler(
    private val authSharedPreferenceDataSource: AuthSharedPreferenceDataSource,
    private val networkAuthDataSource: AppConfigStore,
    private val userIdentityResponseHandler: UserIdentityResponseHandler,
) : AbstractPipeline<Unit, UserIdentity>(UserIdentitySyncConfig) {

    /**
     * Stored values count as absent when userId is empty or accountId or uid is negative. For
     * example, accountId -1 gives IdentityNotFoundException, while accountId 0 with a non-empty
     * userId and uid 0 succeeds.
     */
    override suspend fun fetchRaw(): Result2<UserIdentity> {
        val userIdentity = PreferenceStore.getUserIdentity()

        return when {
            userIdentity.userId.isEmpty() -> Failure(UserIdentityException.IdentityNotFoundException("UserIdentity not found"))
            userIdentity.accountId < 0 -> Failure(UserIdentityException.IdentityNotFoundException("UserIdentity not found"))
            userIdentity.uid < 0 -> Failure(UserIdentityException.IdentityNotFoundException("UserIdentity not found"))
            else -> Success(userIdentity)
        }
    }

    /**
     * The raw network result goes through the response handler, so this gets its Success or
     * failure from that handler's process.
     */
    override suspend fun fetchFallback(): Result2<UserIdentity> =
        userIdentityResponseHandler.process(networkAuthDataSource.userIdentity())

    /**
     * Writes each field under its own preference key, so the three values are saved separately.
     */
    override suspend fun handleResult(output: UserIdentity) {
        PreferenceStore.put("PREF_KEY_USER_ACCOUNT_ID", output.accountId)
        PreferenceStore.put("PREF_KEY_USER_ID", output.userId)
        PreferenceStore.put("PREF_KEY_UID", output.uid)
    }
}
