/*
 * Binds the consultation-done layout by hand. It looks up five required children of the root in a
 * fixed order and wraps them, with the root cast to LinearLayout, in a ConsultationDoneBinding. A
 * missing child stops binding with a NullPointerException that names its id.
 */
package app.ui.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ConsultationDoneBinding
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.R

object ConsultationDoneBinder : (View) -> ConsultationDoneBinding {
    override fun invoke(view: View): ConsultationDoneBinding {

        // id of the view currently looked up; reported when that view is missing
        var id = R.id.toolbar
        // A failed lookup leaves this run block with id still holding that view's id, so the error
        // names the first missing child. For example, a missing title_statusLabel gives a resource
        // name ending in id/title_statusLabel.
        run {
            val toolbar: ToolbarView =
                ViewBindings.findChildViewById<ToolbarView>(view, id) ?: return@run

            id = R.id.title_statusDoctorLabel
            val titleStatusDoctorLabel: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.title_statusLabel
            val titleStatusLabel: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.title_statusMessageCaption
            val titleStatusMessageCaption: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.widget_view_ixteBex
            val widgetView: DefaultIxteBexView =
                ViewBindings.findChildViewById<DefaultIxteBexView>(view, id) ?: return@run

            // This is a non-local return from invoke, which works because run is inline.
            return ConsultationDoneBinding(
                view as LinearLayout,
                toolbar,
                titleStatusDoctorLabel,
                titleStatusLabel,
                titleStatusMessageCaption,
                widgetView,
            )
        }

        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
