package app.documents

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import activity.detail.ui.SendEmailFragment
import app.common.ActivityDocumentTitleMapper
import app.coroutines2.BaseDialogFragment
import app.pdfviewer.PdfViewerFragment
import com.galvara.core.model.activities.ActivityDocument
import com.galvara.core.model.activities.viewUrl
import kotlinx.coroutines.launch

class BookingMessenger(val fragment: BaseDialogFragment, val bookingId: String) {

    fun showToast(@StringRes messageId: Int) {
        // When the fragment is detached, the toast is dropped.
        fragment.context?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
    }

    /** Shows the document in the PDF viewer; a detached fragment has no activity, so nothing is shown. */
    fun view(document: ActivityDocument) {
        val activity = fragment.activity ?: return
        val supportFragmentManager = activity.supportFragmentManager
        // The tag lookup stops repeated taps from stacking PDF viewers.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_NAME_PDF_VIEW_COMPONENT") == null) {
            val pdfViewer = PdfViewerFragment()
            pdfViewer.title = activity.getString(ActivityDocumentTitleMapper.titleRes(document.type))
            pdfViewer.pdfUrls = arrayListOf(viewUrl(bookingId, document))
            pdfViewer.show(supportFragmentManager.beginTransaction(), "FRAGMENT_NAME_PDF_VIEW_COMPONENT")
        }
    }

    /** Downloads the document in the view's lifecycle scope, so it is cancelled with the view. */
    fun download(document: ActivityDocument) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { downloadDocumentAction(document) }
    }

    /** Opens the sheet that e-mails the document; one sheet at a time. */
    fun email(document: ActivityDocument) {
        val activity = fragment.activity ?: return
        val supportFragmentManager = activity.supportFragmentManager
        if (supportFragmentManager.findFragmentByTag("EmailActivityDocumentBottomSheet") == null) {
            val bottomSheet = SendEmailFragment()
            // The document type travels as its enum name.
            bottomSheet.arguments = bundleOf(
                "arg_booking_id" to bookingId,
                "arg_document_type" to document.type.name,
            )
            bottomSheet.show(supportFragmentManager, "EmailActivityDocumentBottomSheet")
        }
    }
}
