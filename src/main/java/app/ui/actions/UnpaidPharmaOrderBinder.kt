/*
 * Binds the unpaid pharma order layout by hand. Thirteen children of the root are looked up in a
 * fixed order, and ten of them, with the root cast to LinearLayout, go into an
 * UnpaidPharmaOrderBinding. The first child that can't be found stops the lookups and ends in a
 * NullPointerException that names its resource id.
 */
package app.ui.actions

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.UnpaidPharmaOrderBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.R

object UnpaidPharmaOrderBinder : (View) -> UnpaidPharmaOrderBinding {
    override fun invoke(view: View): UnpaidPharmaOrderBinding {

        // id of the view currently looked up; reported when that view is missing
        var id = R.id.button_primaryAction
        // A failed lookup exits this run block with id still set to that view's id, so only the
        // earliest missing view is reported. For example, if image_status and title_statusTime are
        // both absent, the message names image_status.
        run {
            val buttonPrimaryAction: PrimaryButtonView =
                ViewBindings.findChildViewById<PrimaryButtonView>(view, id) ?: return@run

            id = R.id.container_statusCountdown
            val containerStatusCountdown: LinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.container_statusContent
            val containerStatusContent: LinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.divider_horizontal
            // divider_horizontal, title_status and title_statusRefer are checked for presence
            // only. A missing one still stops binding, but none of them is stored in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.image_status
            val imageStatus: ImageView =
                ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar: ToolbarView =
                ViewBindings.findChildViewById<ToolbarView>(view, id) ?: return@run
            id = R.id.title_status
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_statusCaption
            val titleStatusCaption: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_statusCountdown
            val titleStatusCountdown: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_statusLabel
            val titleStatusLabel: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_statusPending
            val titleStatusPending: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_statusRefer
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_statusTime
            val titleStatusTime: TextView =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // Returns from invoke directly and skips the error path below. The arguments are
            // positional, so their order must match the UnpaidPharmaOrderBinding constructor.
            return UnpaidPharmaOrderBinding(
                view as LinearLayout,
                buttonPrimaryAction,
                containerStatusCountdown,
                containerStatusContent,
                imageStatus,
                toolbar,
                titleStatusCaption,
                titleStatusCountdown,
                titleStatusLabel,
                titleStatusPending,
                titleStatusTime,
            )
        }

        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
