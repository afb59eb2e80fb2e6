/*
 * Holds two unrelated helpers. bindDocuments fills a ConsultationDocumentsView with documents and
 * wires its actions to one BookingMessenger for the booking. deriveKey XORs three Base64-decoded
 * byte arrays into a password and stretches it with CryptoHelper.pbkdf2.
 */
package app.common

import java.util.Base64
import android.view.View
import app.coroutines2.BaseDialogFragment
import app.documents.BookingMessenger
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.activities.ActivityDocument
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView
import crypto.CryptoHelper
import org.koin.android.ext.android.get

/**
 * Shows the documents with their view, download and e-mail actions when [consultationFinished]
 * is set and there are any documents; hides the view otherwise.
 */
fun ConsultationDocumentsView.bindDocuments(
    activity: BaseDialogFragment,
    bookingId: String,
    documents: List<ActivityDocument>,
    consultationFinished: Boolean,
) {
    if (!consultationFinished || documents.isEmpty()) {
        visibility = View.GONE
        return
    }
    // One messenger serves the view, download and e-mail actions, so all of them act on the same
    // bookingId.
    val messenger = BookingMessenger(activity, bookingId)
    onView = messenger::view
    onDownload = messenger::download
    emailEnabled = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity.get<ConfigurationManager>() }.value
        .isEnableOptionalRegistrationEmail
    // The email handler is null when the option is disabled, so the view gets no e-mail action.
    onEmail = if (emailEnabled) messenger::email else null
    setDocuments(documents)
    visibility = View.VISIBLE
}

fun deriveKey(key: String, id1: String, id2: String, s: ByteArray, i: Int, b: Boolean): ByteArray? {

    val decodedKey = Base64.getDecoder().decode(key)
    val decodedId1 = Base64.getDecoder().decode(id1)
    val decodedId2 = Base64.getDecoder().decode(id2)

    // Only the shortest length is used; with decoded sizes 32, 24 and 20, only the first 20 bytes
    // of each are XORed.
    val staticKeySize = kotlin.comparisons.minOf(decodedKey.size, decodedId1.size, decodedId2.size)

    // Both the combined key and the salt s must be at least 16 bytes, otherwise this throws
    // IllegalArgumentException.
    require((staticKeySize >= 16) and (s.size >= 16)) { "key length must be more than 128bit." }

    // The password is the XOR of the three decoded parts.
    val staticKey = CharArray(staticKeySize) { index ->
        (decodedKey[index].toInt() xor decodedId1[index].toInt() xor decodedId2[index].toInt()).toChar()
    }
    // The iteration argument passed on is i times 8, so i = 1000 gives 8000.
    return CryptoHelper.pbkdf2(staticKey, b, s, i * 8)
}
