package identity

import app.PreferenceStore
import com.galvara.core.model.Preference
import com.galvara.core.model.auth.exception.UserIdentityException
import result.Failure
import result.Result2
import result.Success
import java.util.UUID

/**
 * The signed-in user's identity as the app stores it (app.PreferenceStore, PREF_KEY_USER_ID). The
 * start screens read it to tell a signed-in user from a new one.
 */
class IdentityRepository {

    /** The stored user id; a Failure(IdentityNotFoundException) when no user is signed in. */
    fun getIdentity(): Result2<String> {
        val userId = PreferenceStore.getUserIdentity().userId
        return if (userId.isEmpty()) {
            Failure(UserIdentityException.IdentityNotFoundException("No user identity is stored"))
        } else {
            Success(userId)
        }
    }

    /**
     * This install's local id (PREF_KEY_LOCAL_ID), which web pages get as the guest id; a random
     * UUID is made and stored the first time it is asked for.
     */
    fun getLocalId(): Result2<String> {
        val stored = PreferenceStore.get<String?>(Preference.PREF_KEY_LOCAL_ID, null)
        if (!stored.isNullOrEmpty()) return Success(stored)
        val localId = UUID.randomUUID().toString()
        PreferenceStore.put(Preference.PREF_KEY_LOCAL_ID, localId)
        return Success(localId)
    }
}
