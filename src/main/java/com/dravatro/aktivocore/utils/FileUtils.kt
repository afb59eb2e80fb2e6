package com.dravatro.aktivocore.utils

import android.content.Context
import java.io.IOException

/**
 * Reads the SDK configuration shipped in the host app's assets.
 */
object FileUtils {
    const val CONFIG_FILE_NAME = "aktivo_config.json"

    /** The config file's text, or null when the app ships none. */
    @JvmStatic
    fun loadConfigFileFromAsset(context: Context): String? = try {
        context.assets.open(CONFIG_FILE_NAME).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
