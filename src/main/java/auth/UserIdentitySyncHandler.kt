package auth

import app.PreferenceStore
import app.auth.AuthSharedPreferenceDataSource
import app.auth.NetworkAuthDataSource
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.UserIdentity
import errors.MissingSessionError
import result.Failure
import result.Result2
import result.Success

class UserIdentitySyncHandler(
    private val authSharedPreferenceDataSource: AuthSharedPreferenceDataSource,
    private val networkAuthDataSource: NetworkAuthDataSource,
    private val userIdentityResponseHandler: UserIdentityResponseHandler,
) : AbstractPipeline<Unit, UserIdentity>(UserIdentitySyncConfig) {

    /**
     * A stored identity counts as missing if userId is empty or either id is negative. An id of
     * zero passes.
     */
    override suspend fun fetchRaw(): Result2<UserIdentity> {
        val userIdentity = PreferenceStore.getUserIdentity()

        return when {
            userIdentity.userId.isEmpty() -> Failure(MissingSessionError)
            userIdentity.accountId < 0 -> Failure(MissingSessionError)
            userIdentity.uid < 0 -> Failure(MissingSessionError)
            else -> Success(userIdentity)
        }
    }

    /**
     * The network identity goes through the same response conversion as other handlers.
     */
    override suspend fun fetchFallback(): Result2<UserIdentity> =
        userIdentityResponseHandler.process(networkAuthDataSource.getUserIdentity())

    /**
     * Each field is stored under its own preference key.
     */
    override suspend fun handleResult(output: UserIdentity) {
        PreferenceStore.put("PREF_KEY_USER_ACCOUNT_ID", output.accountId)
        PreferenceStore.put("PREF_KEY_USER_ID", output.userId)
        PreferenceStore.put("PREF_KEY_UID", output.uid)
    }
}
