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

/**
 * Maps a LinearLayout root to its five required children. A missing child throws
 * NullPointerException with its resource name.
 */
class AppReviewBindingFactory: (View) -> DialogAppReviewBinding {

    companion object {
        val instance = AppReviewBindingFactory()
    }

    override fun invoke(view: View): DialogAppReviewBinding {
        val p0 = view
        val id = R.id.btn_feedback_later
        val btnFeedbackLater: AppCompatButton = ViewBindings.findChildViewById(p0, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val p1 = view
        val id2 = R.id.btn_rate_us
        val btnRateUs: PrimaryButtonView = ViewBindings.findChildViewById(p1, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val p2 = view
        val id3 = R.id.statusIv
        // Field names differ from their ids. imgView comes from statusIv and tvTitle from
        // tv_message, so search by id when editing the layout.
        val imgView: CircularImageView = ViewBindings.findChildViewById(p2, id3) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val p3 = view
        val id4 = R.id.tv_current_reward
        val tvCurrentReward: TextView = ViewBindings.findChildViewById(p3, id4) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val p4 = view
        val id5 = R.id.tv_message
        val tvTitle: TextView = ViewBindings.findChildViewById(p4, id5) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        // The argument order must follow the binding constructor, not the id names.
        return DialogAppReviewBinding(view as LinearLayout, btnFeedbackLater, btnRateUs, imgView, tvCurrentReward, tvTitle)
    }
}
