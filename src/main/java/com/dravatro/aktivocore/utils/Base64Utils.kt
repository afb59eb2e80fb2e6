package com.dravatro.aktivocore.utils

import android.util.Base64

/**
 * Base64 text of UTF-8 strings, as passed to the web app in its URL.
 */
object Base64Utils {
    @JvmStatic
    fun encodeToBase64(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
}
