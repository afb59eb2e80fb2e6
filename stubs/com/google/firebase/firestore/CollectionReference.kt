// Stand-in for Cloud Firestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

/** A collection: its documents by id, or all of them at once. */
class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, path, documentPath.trim('/'))

    /** Every document of the collection, read once; an absent collection gives no documents. */
    fun get(): Task<QuerySnapshot> = RestReader.read("${firestore.baseUrl()}/$path.json") { value ->
        val documents = (value as? Map<*, *>).orEmpty().mapNotNull { (id, fields) ->
            (fields as? Map<*, *>)?.let { DocumentSnapshot(id.toString(), stringKeys(it)) }
        }
        QuerySnapshot(documents)
    }
}
