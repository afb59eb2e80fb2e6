package app.activities.mapping

import com.galvara.core.model.activities.ActivityDocument
import com.galvara.core.model.activities.ActivityDocumentResponse
import com.galvara.core.model.activities.ActivityDocumentType

/** Document mapping of ActivityDetailMapper. */
object CardSaveCollector {
    /**
     * A document of a type the app does not know, or without a reference code, is left out; a
     * missing file name becomes "" and a missing creation time 0.
     */
    fun mapDocuments(documents: List<ActivityDocumentResponse>): List<ActivityDocument> =
        documents.mapNotNull { document ->
            val type = document.type?.let { ActivityDocumentType.from(it) } ?: return@mapNotNull null
            val refCode = document.refCode ?: return@mapNotNull null
            ActivityDocument(type, refCode, document.fileName.orEmpty(), document.createdAt ?: 0L)
        }
}
