/*
 * Ties a LinearLayout screen root to three child views: the appointment view, the consultation
 * documents view and the toolbar, each kept in a final field. The static bind method finds the
 * three children by resource ID in a fixed order and stops at the first one that is missing.
 * getRoot hands back the LinearLayout so the caller can attach it or set it as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView;
import com.weldalia.elrotra.core.view.AppointmentActivityView;

public final class AppointmentActivityBinding implements ViewBinding {
    public final AppointmentActivityView appointmentView;

    public final ConsultationDocumentsView documentsView;
    public final LinearLayout rootView;
    public final ToolbarView toolbar;

    public AppointmentActivityBinding(LinearLayout rootView, AppointmentActivityView appointmentView, ConsultationDocumentsView documentsView, ToolbarView toolbar) {
        this.rootView = rootView;
        this.appointmentView = appointmentView;
        this.documentsView = documentsView;
        this.toolbar = toolbar;
    }

    /**
     * viewRoot must be a LinearLayout that holds all three children; any other root type makes the
     * final cast throw ClassCastException. The one id variable is reassigned before each lookup,
     * so every failure branch reports the ID that was being searched when it failed.
     */
    public static AppointmentActivityBinding bind(View viewRoot) {
        int id = 2131361943;
        AppointmentActivityView appointmentActivityView = (AppointmentActivityView) ViewBindings.findChildViewById(viewRoot, id);
        if (appointmentActivityView == null) {
            // Turns the numeric ID into its resource name for the message; a layout without the
            // appointment view fails here, before the other two views are searched.
            String missingId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = 2131362457;
            ConsultationDocumentsView consultationDocumentsView = (ConsultationDocumentsView) ViewBindings.findChildViewById(viewRoot, id);
            if (consultationDocumentsView == null) {
                String missingId = viewRoot.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = 2131363628;
                ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(viewRoot, id);
                if (toolbarView == null) {
                    String missingId = viewRoot.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    return new AppointmentActivityBinding((LinearLayout) viewRoot, appointmentActivityView, consultationDocumentsView, toolbarView);
                }
            }
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
