/*
 * Builds the lobby screen's view binding by looking up four required child views by ID under an
 * inflated root and handing them, with the root, to FragmentLobbyBinding.
 */
package app.consultation.ui2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.consultation.R
import com.galvara.consultation.databinding.FragmentLobbyBinding
import com.galvara.core.view.CircleImageView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView

internal object FragmentLobbyBindingFactory : (View) -> FragmentLobbyBinding
{
    override fun invoke(rootView: View): FragmentLobbyBinding
    {
        // missing required view exception
        fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        // Lookups run in order and the first missing view throws, so the error names only that ID,
        // resolved to its resource name.
        val viewCancelConsultation = ViewBindings.findChildViewById<IconButtonView>(rootView, R.id.view_cancel_consultation) ?: missingId(R.id.view_cancel_consultation)
        val viewEnterSession = ViewBindings.findChildViewById<PrimaryButtonView>(rootView, R.id.view_enter_session) ?: missingId(R.id.view_enter_session)
        val viewPharmacyLogo = ViewBindings.findChildViewById<CircleImageView>(rootView, R.id.view_pharmacy_logo) ?: missingId(R.id.view_pharmacy_logo)
        val viewTitlePharmacyName = ViewBindings.findChildViewById<TextView>(rootView, R.id.view_title_pharmacy_name) ?: missingId(R.id.view_title_pharmacy_name)
        // The root must be a FrameLayout; the cast happens after all four children are found and
        // throws ClassCastException otherwise.
        return FragmentLobbyBinding(
            rootView as FrameLayout,
            viewCancelConsultation,
            viewEnterSession,
            viewPharmacyLogo,
            viewTitlePharmacyName
        )
    }
}
