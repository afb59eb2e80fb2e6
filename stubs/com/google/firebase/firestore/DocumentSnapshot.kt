// Stand-in for Cloud Firestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

/** A document as read: its id and its fields (null when the document does not exist). */
class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any>?) {
    fun exists(): Boolean = data != null
}

/** The documents a collection read returned. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
