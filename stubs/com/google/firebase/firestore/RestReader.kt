// Stand-in for Cloud Firestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

/** Reads one JSON value over HTTP on a background thread and completes a task with what [convert] makes of it. */
internal object RestReader {
    fun <T> read(url: String, convert: (Any?) -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        Thread({
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val code = connection.responseCode
                    if (code / 100 != 2) throw FirebaseFirestoreException("HTTP $code reading $url")
                    val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    source.setResult(convert(Gson().fromJson(text, Any::class.java)))
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                source.setException(e)
            }
        }, "firestore-get").start()
        return source.task
    }
}

/** The fields of a JSON object, keyed by name; null fields are left out, since the map holds no nulls. */
internal fun stringKeys(map: Map<*, *>): Map<String, Any> =
    map.entries.mapNotNull { (key, value) -> value?.let { key.toString() to it } }.toMap()

/** A failed read. */
class FirebaseFirestoreException(message: String) : Exception(message)
