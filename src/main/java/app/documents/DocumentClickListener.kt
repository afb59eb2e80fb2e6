package app.documents

import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.galvara.core.model.activities.ActivityDocument
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView

class DocumentClickListener(
    val itemClickListener: ConsultationDocumentsView,
    val document: ActivityDocument,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // action 0 forwards the click to the view's callback, any other value shows the options menu
        when (action) {
            // If the view has no onView callback, the click does nothing.
            0 -> itemClickListener.onView?.invoke(document)
            else -> itemClickListener.let {
                val popupMenu = PopupMenu(it.context, view, Gravity.END)
                // Item ids 1 (download) and 2 (email) are what DocumentMenuItemClickListener
                // receives.
                popupMenu.menu.add(Menu.NONE, 1, Menu.NONE, R.string.app_command_download)
                // Email is offered only when enabled on the view and the document is in its
                // documents list.
                if (it.emailEnabled && document in it.documents) {
                    popupMenu.menu.add(Menu.NONE, 2, Menu.NONE, R.string.app_app_label_consultation_document_email_option_text)
                }

                popupMenu.setOnMenuItemClickListener(DocumentMenuItemClickListener(it, document))
                popupMenu.show()
            }
        }
    }
}
