package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.databinding.DialogOptionsBinding

object OptionsBinder : Function1<View, DialogOptionsBinding> {
    override fun invoke(view: View): DialogOptionsBinding {
        // Every child is required, and the first missing one throws with its resource name.
        var id = 2131362099
        val left: SecondaryButtonView = ViewBindings.findChildViewById<SecondaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = 2131362149
        val right: PrimaryButtonView = ViewBindings.findChildViewById<PrimaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = 2131363778
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.notificationTitle
        val description: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The constructor takes title, description, the right PrimaryButtonView, then the left
        // SecondaryButtonView, which is not lookup order. The root must be a LinearLayout.
        return DialogOptionsBinding(view as LinearLayout, title, description, right, left)
    }
}
