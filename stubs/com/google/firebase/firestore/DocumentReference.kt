// Stand-in for Cloud Firestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

/** One document; get() reads it once, and a missing document gives a snapshot that does not exist. */
class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String,
) {
    val path: String get() = "$collectionPath/$id"

    fun get(): Task<DocumentSnapshot> = RestReader.read("${firestore.baseUrl()}/$path.json") { value ->
        DocumentSnapshot(id, (value as? Map<*, *>)?.let(::stringKeys))
    }
}
