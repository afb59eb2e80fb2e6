package app.data.content

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * Reads the app's content (banners, articles, search categories and filters, quick actions) from
 * the back office's Firestore database ("patient-app-config"), which Koin hands in lazily.
 */
class ApiSource(private val firestore: () -> FirebaseFirestore) {

    /** The document [key] of [collection], or null when there is none. */
    suspend fun fetch(collection: String, key: String): ContentDocument? =
        firestore().collection(collection).document(key).get().await().toContent()

    /** Every banner of the back office; HomeRepository keeps the visible ones. */
    suspend fun fetchSerialized(): List<ContentDocument> =
        firestore().collection("app-banners").get().await().documents.mapNotNull { it.toContent() }

    private fun DocumentSnapshot.toContent(): ContentDocument? =
        if (exists()) ContentDocument(id, data ?: emptyMap()) else null
}
