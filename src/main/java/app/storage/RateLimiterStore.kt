/*
 * Keeps a long value for each rate limiter in a private SharedPreferences file, keyed by the
 * limiter's name, with save, read and remove operations.
 */
package app.storage

import android.content.Context

class RateLimiterStore(val context: Context) {
    fun saveRateLimit(rateLimiterName: String, limit: Long?) {
        val editor = context.getSharedPreferences("rate-limit-preference", Context.MODE_PRIVATE).edit()
        // A null limit throws NullPointerException here, before anything is written.
        editor.putLong(rateLimiterName, limit!!)
        editor.commit()
        editor.apply()
    }

    /** The saved time, or null when none is saved. */
    fun getRateLimit(rateLimiterName: String): Long? {
        val saved = context.getSharedPreferences("rate-limit-preference", Context.MODE_PRIVATE).getLong(rateLimiterName, -1L)
        // A negative saved value also reads as null, so zero is the smallest value returned.
        return if (saved < 0L) null else saved
    }

    fun clearRateLimit(rateLimiterName: String) {
        context.getSharedPreferences("rate-limit-preference", Context.MODE_PRIVATE).edit().remove(rateLimiterName).apply()
    }
}
