/*
 * Binds the post-consultation suggestion layout by finding its three required children in order,
 * and builds the binding only when all of them are found.
 */
package app.consultation.ui2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.galvara.consultation.databinding.FragmentPostConsultationSuggestionBinding
import com.galvara.consultation.R
import com.galvara.core.view.PrimaryButtonView

class PostConsultationSuggestionBindingFunction : (View) -> FragmentPostConsultationSuggestionBinding {
    override fun invoke(view: View): FragmentPostConsultationSuggestionBinding {
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.btnOK
        // The lookups run btnOK, cvOK, tvFollowUp, and missingId advances before each one, so the
        // error names the first view not found; for example, a missing cvOK is reported even when
        // tvFollowUp is also absent.
        val okButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btnOK)
        if (okButton != null) {
            missingId = R.id.cvOK
            // The card is only checked for presence, and the binding keeps no reference to it.
            if (ViewBindings.findChildViewById<CardView>(view, R.id.cvOK) != null) {
                missingId = R.id.tvFollowUp
                val followUpImage = ViewBindings.findChildViewById<ImageView>(view, R.id.tvFollowUp)
                if (followUpImage != null) {
                    return FragmentPostConsultationSuggestionBinding(
                        view as FrameLayout,
                        okButton,
                        followUpImage
                    )
                }
            }
        }

        // The numeric id is turned into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BIND_FUNCTION = PostConsultationSuggestionBindingFunction()
    }
}
