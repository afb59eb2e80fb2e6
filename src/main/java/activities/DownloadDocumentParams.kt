/*
 * Holds the booking id, document type and email address for sending one booking document, and
 * toString lists all three.
 */
package activities

import com.galvara.core.model.activities.ActivityDocumentType

data class DownloadDocumentParams(
    val bookingId: String,
    val documentType: ActivityDocumentType,
    val email: String
) {
    override fun toString(): String =
        "Params(bookingId=$bookingId, documentType=$documentType, email=$email)"
}
