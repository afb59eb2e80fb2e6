package app.storage

import android.content.Context
import android.content.SharedPreferences

class VideoConfigStore(
    private val context: Context,
) {
    /**
     * Returns the private "video-configuration" preferences file; callers read and edit it
     * directly.
     */
    fun getVideoPreferences(): SharedPreferences {
        return context.getSharedPreferences("video-configuration", Context.MODE_PRIVATE)
    }

    /** The same preferences file, under the name the call screens use. */
    fun preferences(): SharedPreferences = getVideoPreferences()
}
