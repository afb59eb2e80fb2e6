package com.dravatro.aktivocore.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked content Uri into a local file path the picker can read.
 */
class MediaFileUtils(private val context: Context) {

    /**
     * A file Uri gives its own path. A content Uri is copied into the app's cache under its
     * display name and that copy's path is returned; null when the Uri can't be opened.
     */
    fun getPath(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment ?: return null
        val file = File(context.cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: return null)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
