/*
 * Reads and writes session values in Hawk under keys that are the SHA-256 hex of fixed names, and
 * gives Firebase Analytics only a hash of the user id. The sha256 extension produces every hashed
 * key.
 */
package app.analytics4

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.orhanobut.hawk.Hawk
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SessionUtils {
    val analytics: FirebaseAnalytics = Firebase.analytics

    fun getAccessToken(): String? {
        // Returns null when nothing has been stored under the hashed key.
        return "PREF_KEY_ACCESS_TOKEN".sha256().run {
            Hawk.get<String?>(this, null)
        }
    }

    // Falls back to the input itself when SHA-256 is unavailable
    fun String.sha256(): String {
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(this.toByteArray())
            val hexString = StringBuffer()

            for (i in digest.indices) {
                // Each byte becomes exactly two lowercase hex digits, negative bytes included, so
                // a digest gives 64 characters.
                hexString.append(String.format("%02x", digest[i]))
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            this
        }
    }

    fun saveUserId(userId: String) {
        "PREF_KEY_USER_ID".sha256().let {
            Hawk.put(it, userId)
        }

        MessageDigest.getInstance("SHA-256").digest(
            userId.toByteArray(),
        ).run {
            // Signum 1 reads the digest as a positive number. toString(16) drops leading zero
            // digits, and padStart then fills with zeros only up to 32 characters.
            BigInteger(1, this)
                .toString(16)
                .run {
                    this.padStart(32, '0')
                }.run {
                    analytics.setUserId(this)
                }
        }
    }
}
