// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves.
package com.google.firebase.firestore

import com.google.firebase.FirebaseApp

/** One handle per app and named database; the same pair always gives the same instance. */
class FirebaseFirestore private constructor(val app: FirebaseApp, val databaseId: String) {

    companion object {
        private val instances = HashMap<Pair<String, String>, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(app: FirebaseApp, database: String): FirebaseFirestore = synchronized(instances) {
            instances.getOrPut(app.name to database) { FirebaseFirestore(app, database) }
        }
    }
}
