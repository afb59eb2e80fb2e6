/*
 * Builds the binding for the privilege-status dialog. It finds two buttons, a status image and two
 * text views by ID in a LinearLayout root. Any missing view throws NullPointerException with its
 * resource name.
 */
package app.dialog2

import com.galvara.foundation.R

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.databinding.DialogPrivilegeStatusActionBinding

class PrivilegeStatusBindingFactory: (View) -> DialogPrivilegeStatusActionBinding {

    companion object {
        val instance = PrivilegeStatusBindingFactory()
    }

    /**
     * Views are looked up one at a time, so the first missing ID stops the build. Casting a root
     * that is not a LinearLayout throws ClassCastException.
     */
    override fun invoke(view: View): DialogPrivilegeStatusActionBinding {
        val id = R.id.primaryButton
        val primaryButton: PrimaryButtonView = ViewBindings.findChildViewById(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.secondaryButton
        val secondaryButton: SecondaryButtonView = ViewBindings.findChildViewById(view, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.statusIv
        val statusIv: ImageView = ViewBindings.findChildViewById(view, id3) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.subtitleTv
        val subtitleTv: TextView = ViewBindings.findChildViewById(view, id4) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.titleTv
        val titleTv: TextView = ViewBindings.findChildViewById(view, id5) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        // The argument order matches the DialogPrivilegeStatusActionBinding constructor: buttons,
        // status image, subtitle, title.
        return DialogPrivilegeStatusActionBinding(view as LinearLayout, primaryButton, secondaryButton, statusIv, subtitleTv, titleTv)
    }
}
