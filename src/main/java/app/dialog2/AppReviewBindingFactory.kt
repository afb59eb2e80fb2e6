/*
 * Builds a DialogAppReviewBinding from an inflated review-dialog root. Each required child is
 * looked up by ID, and a missing one fails at once with its resource name. The root is cast to
 * LinearLayout.
 */
package app.dialog2

import com.galvara.foundation.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.mikhaellopez.circularimageview.CircularImageView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.databinding.DialogAppReviewBinding

class AppReviewBindingFactory: (View) -> DialogAppReviewBinding {

    companion object {
        /**
         * The factory holds no state, so one shared instance serves every dialog.
         */
        val instance = AppReviewBindingFactory()
    }

    /**
     * Each lookup throws a NullPointerException naming the missing ID. A root that is not a
     * LinearLayout throws ClassCastException at the cast below.
     */
    override fun invoke(view: View): DialogAppReviewBinding {
        val id = R.id.btn_feedback_later
        val btnFeedbackLater: AppCompatButton = ViewBindings.findChildViewById(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.btn_rate_us
        val btnRateUs: PrimaryButtonView = ViewBindings.findChildViewById(view, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.statusIv
        // The statusIv view is exposed as the binding's imgView.
        val imgView: CircularImageView = ViewBindings.findChildViewById(view, id3) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.tv_current_reward
        val tvCurrentReward: TextView = ViewBindings.findChildViewById(view, id4) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.tv_message
        // The tv_message view is exposed as tvTitle, which is where AppReviewDialogFragment writes
        // its title.
        val tvTitle: TextView = ViewBindings.findChildViewById(view, id5) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        // The argument order must match the DialogAppReviewBinding constructor, not the order of
        // the lookups.
        return DialogAppReviewBinding(view as LinearLayout, btnFeedbackLater, btnRateUs, imgView, tvCurrentReward, tvTitle)
    }
}
