/*
 * Hand-written view binding for the post-rating completion layout. It looks up each required child
 * by id under the root and throws NullPointerException naming the missing resource if any lookup
 * fails. It then casts the root to ConstraintLayout and builds FragmentPostRatingCompleteBinding.
 * BIND_POST_RATING_COMPLETE is one shared instance.
 */
package app.consultation.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.galvara.consultation.R
import com.galvara.consultation.databinding.FragmentPostRatingCompleteBinding
import com.galvara.core.view.PrimaryButtonView

class PostRatingCompleteBindingFunction : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentPostRatingCompleteBinding {

    override fun invoke(rootView: View): FragmentPostRatingCompleteBinding {
        val doneButtonId = R.id.btnDone
        // findChildViewById searches under the root for the id. Null means the layout lacks that
        // view, and getResourceName turns the id into a readable name for the error.
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(rootView, doneButtonId) ?: run {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(doneButtonId)}")
        }


        val rateLayoutId = R.id.layoutRate
        // The rate layout must exist, but it is not passed to the binding, so this lookup serves
        // only as a presence check.
        val rateLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, rateLayoutId) ?: run {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(rateLayoutId)}")
        }


        val roundImageId = R.id.round_img
        val roundedImageView = ViewBindings.findChildViewById<ShapeableImageView>(rootView, roundImageId) ?: run {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(roundImageId)}")
        }


        val textViewId = R.id.textView
        val textView = ViewBindings.findChildViewById<TextView>(rootView, textViewId) ?: run {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(textViewId)}")
        }


        val messageId = R.id.tvMessage
        // Checked only for presence; the found view is not kept.
        ViewBindings.findChildViewById<TextView>(rootView, messageId) ?: run {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(messageId)}")
        }

        // The root itself must be a ConstraintLayout. Any other view type throws
        // ClassCastException here, after all the child checks have passed.
        val constraintLayout = rootView as ConstraintLayout

        // Argument order must match the binding constructor: root, button, image, then text view.
        return FragmentPostRatingCompleteBinding(constraintLayout,button,roundedImageView,textView)
    }

    companion object {
        val BIND_POST_RATING_COMPLETE = PostRatingCompleteBindingFunction()
    }
}
