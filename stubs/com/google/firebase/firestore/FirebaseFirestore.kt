// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves.
// Documents are read over REST as JSON, the way the Realtime Database stand-in reads its nodes:
// GET <url>/<database>/<collection>.json (an object of id -> fields) and <url>/<database>/<collection>/<id>.json.
// <url> is the system property "firebase.firestore.url"; without it, "firebase.database.url" (else the
// app's Realtime Database URL) followed by "/firestore".
package com.google.firebase.firestore

import com.google.firebase.FirebaseApp

/** One handle per app and named database; the same pair always gives the same instance. */
class FirebaseFirestore private constructor(val app: FirebaseApp, val databaseId: String) {

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(this, collectionPath.trim('/'))

    /** Where this database's documents are read. */
    internal fun baseUrl(): String {
        val configured = System.getProperty("firebase.firestore.url")
        val base = if (!configured.isNullOrEmpty()) {
            configured
        } else {
            val database = System.getProperty("firebase.database.url")
                ?.takeIf { it.isNotEmpty() } ?: app.options.databaseUrl.orEmpty()
            database.trimEnd('/') + "/firestore"
        }
        return base.trimEnd('/') + "/" + databaseId
    }

    companion object {
        private val instances = HashMap<Pair<String, String>, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(app: FirebaseApp, database: String): FirebaseFirestore = synchronized(instances) {
            instances.getOrPut(app.name to database) { FirebaseFirestore(app, database) }
        }
    }
}
