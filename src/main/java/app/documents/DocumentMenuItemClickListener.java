/*
 * Routes popup menu choices for one consultation document to the view's download or email
 * callback, passing along the document this listener was built with.
 */
package app.documents;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galvara.core.model.activities.ActivityDocument;
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView;

import kotlin.jvm.functions.Function1;

public final class DocumentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ActivityDocument document;
    public final ConsultationDocumentsView view;

    public DocumentMenuItemClickListener(ConsultationDocumentsView consultationDocumentsView, ActivityDocument activityDocument) {
        this.view = consultationDocumentsView;
        this.document = activityDocument;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultValue = ConsultationDocumentsView.DEFAULT_VALUE;
        int itemId = item.getItemId();
        ConsultationDocumentsView consultationDocumentsView = this.view;
        ActivityDocument activityDocument = this.document;
        // Item id 1 means download and item id 2 means email; any other id does nothing but is
        // still reported as handled.
        if (itemId == 1) {
            Function1 downloadCallback = consultationDocumentsView.onDownload;
            // The callback field may be unset, and then the click does nothing.
            if (downloadCallback != null) {
                downloadCallback.invoke(activityDocument);
            }
        } else if (itemId == 2) {
            Function1 emailCallback = consultationDocumentsView.onEmail;
            if (emailCallback != null) {
                emailCallback.invoke(activityDocument);
            }
        }
        // Returning true tells the popup menu the click was consumed, even when no callback ran.
        return true;
    }
}
