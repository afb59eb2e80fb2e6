/*
 * Signs the user out by running a fixed sequence of steps. It deletes the Firebase messaging
 * token, logs out of Facebook, empties the rate-limit shared preferences file and removes the
 * stored token, user and flag entries from Hawk. Success(Unit) is the only value it returns.
 */
package auth

import app.PreferenceStore
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import app.core.mapper.ResultCall
import javax.inject.Inject
import com.facebook.login.LoginManager
import result.Result2
import result.Success

class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : ResultCall<Unit>() {
    override fun fetchResult(): Result2<Unit> {
        FirebaseMessaging.getInstance().deleteToken()
        LoginManager.getInstance().logOut()
        // The cast requires the injected repository to be AuthRepositoryImpl, because its
        // rateLimitPersistStorage context is used to reach the preferences; any other
        // implementation throws ClassCastException here.
        val repository = authRepository as AuthRepositoryImpl
        // Wipe the stored rate-limit state
        val sharedPreferences =
            repository.rateLimitPersistStorage.context.getSharedPreferences("rate-limit-preference", 0)
        val editor = sharedPreferences.edit()
        // clear removes every entry in the rate-limit file, not just selected keys.
        editor.clear()
        editor.commit()
        editor.apply()
        // Remove the session data kept in Hawk
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_FIRST_UPDATE"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_ACCESS_TOKEN"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_USER_ID"))
        Hawk.delete(PreferenceStore.keyOf("LEGACY_PREF_KEY_USER_DETAILS"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_USER_DETAILS"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_REFRESH_TOKEN"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_SHORT_LIVE_TOKEN"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_SHORT_LIVE_TOKEN_PIN"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_IS_MIGRATION_SUCCESS"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_IS_NOTICE_PDPA"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_IS_REGISTER_DEVICE"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_LOGIN_METHOD"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_ACCESS_TOKEN"))
        Hawk.delete(PreferenceStore.keyOf("PREF_KEY_REFRESH_TOKEN"))
        return Success(Unit)
    }
}
