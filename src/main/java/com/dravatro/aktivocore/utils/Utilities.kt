package com.dravatro.aktivocore.utils

import android.content.Context
import android.provider.Settings
import java.util.UUID

object Utilities {

    /**
     * Get the unique device ID for the application.
     *
     * @param context The application context.
     * @return The unique device ID.
     */
    fun getUniqueDeviceId(context: Context): String {
        val deviceId: String? = Settings.Secure
            .getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (deviceId != null && deviceId.isNotEmpty()) {
            deviceId
        } else {
            // A new random UUID is produced on every call that takes this branch, so this fallback
            // differs from call to call.
            val id = UUID.randomUUID().toString()
            id
        }
    }
}
