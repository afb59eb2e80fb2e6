/*
 * Keeps app preferences in Hawk under SHA-256 hashes of their names, with every read and write
 * going through the same key hashing. Typed getters cast what Hawk returns and supply defaults
 * when nothing is stored. The tutorials config is kept as a Gson JSON string.
 */
package app

import com.galvara.core.model.auth.UserIdentity
import com.galvara.core.model.tutorials.TutorialsConfigModel
import com.orhanobut.hawk.Hawk
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PreferenceStore {
    /**
     * Returns 64 lowercase hex characters, two per digest byte, because %02x formats a negative
     * byte as its unsigned value, so -1 becomes ff. If SHA-256 is unavailable, the plain key is
     * used instead, and put and get still agree on it.
     */
    private fun hashKey(key: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(key.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuffer()
            for (b in hashBytes) {
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            key
        }
    }

    private fun putPreference(key: String, value: Any?) {
        val hashedKey = hashKey(key)
        Hawk.put(hashedKey, value)
    }

    private fun getPreference(key: String, default: Any?): Any? {
        val hashedKey = hashKey(key)
        return Hawk.get(hashedKey, default)
    }

    /** The key under which the preference [name] is stored. */
    fun keyOf(name: String): String = hashKey(name)

    /** The value stored under [key] (hashed as above), or [default] when none is stored. */
    fun <T> get(key: String, default: T): T = Hawk.get(hashKey(key), default)

    /** Stores [value] under [key] (hashed as above). */
    fun put(key: String, value: Any?) = putPreference(key, value)

    fun saveTutorialsConfig(tutorialsConfig: TutorialsConfigModel) {
        putPreference(
            "PREF_KEY_TUTORIALS_METHOD",
            GsonConfig.defaultFlags.let { JsonUtils.gson.toJson(tutorialsConfig) }
        )
    }

    fun getTutorialsConfig(): TutorialsConfigModel? {
        // The empty-string default means that an unset preference, or an empty stored string,
        // yields a default-constructed TutorialsConfigModel rather than null.
        val data = getPreference("PREF_KEY_TUTORIALS_METHOD", "") as String
        return if (data.isNullOrEmpty()) {
            TutorialsConfigModel()
        } else {
            val jsonString = data.toString()
            GsonConfig.defaultFlags.let { 
               JsonUtils.gson.fromJson(jsonString, TutorialsConfigModel::class.java)
            }
        }
    }

    fun getAccessToken(): String? {
        return getPreference(
            "PREF_KEY_ACCESS_TOKEN",
            null
        ) as String?
    }

    /**
     * Missing entries read as -1 for both numeric ids and as an empty string for the user id.
     * Casting through Number lets a stored Long or Double convert to Int.
     */
    fun getUserIdentity(): UserIdentity {
        return UserIdentity(
            (getPreference("PREF_KEY_USER_ACCOUNT_ID", -1) as Number).toInt(),
            getPreference("PREF_KEY_USER_ID", "") as String,
            (getPreference("PREF_KEY_UID", -1) as Number).toInt()
        )
    }
}
