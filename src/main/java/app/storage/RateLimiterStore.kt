package app.storage

import android.content.Context

class RateLimiterStore(private val context: Context) {
    fun saveRateLimit(rateLimiterName: String, limit: Long?) {
        val editor = context.getSharedPreferences("rate-limit-preference", Context.MODE_PRIVATE).edit()
        // A null limit throws NullPointerException before anything is stored.
        editor.putLong(rateLimiterName, limit!!)
        editor.commit()
        editor.apply()
    }
}
