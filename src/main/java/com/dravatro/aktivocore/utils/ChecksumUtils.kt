package com.dravatro.aktivocore.utils

import java.security.MessageDigest

/**
 * Hashes used to tell whether a record changed since it was last synced.
 */
object ChecksumUtils {
    /** Lower-case hex MD5 of the UTF-8 bytes of [text]; null hashes as the empty string. */
    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
