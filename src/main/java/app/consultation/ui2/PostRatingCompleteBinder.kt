/*
 * Builds the view binding for the post-rating-complete layout by looking up each required child by
 * id in a fixed order: exit button, loading container, icon, title and divider. Each lookup runs
 * only after the one before it succeeds, so the first absent child ends the search with a
 * NullPointerException, and later ids are never checked. When all five exist, the root is cast to
 * ConstraintLayout and wrapped together with the exit button, icon and title.
 */
package app.consultation.ui2

import com.galvara.consultation.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.galvara.consultation.databinding.FragmentPostRatingCompleteBinding
import com.galvara.core.view.PrimaryButtonView

/** Binds a post rating complete layout, failing on the first missing child view. */
object PostRatingCompleteBinder : (View) -> FragmentPostRatingCompleteBinding {
  override fun invoke(view: View): FragmentPostRatingCompleteBinding {
    val exitButtonId = R.id.btn_exit_chat
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
    // returns null when nothing matches.
    val exitButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, exitButtonId)
    return when {
      exitButton == null -> {
        // getResourceName gives the full package:type/entry name, so the message says which id was
        // absent.
        val resourceName = view.resources.getResourceName(exitButtonId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
      }
      else -> {
        val loadingContainerId = R.id.container_loading_view
        // The loading container and the divider below only have to exist; neither is passed to the
        // binding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, loadingContainerId) == null) {
          val resourceName = view.resources.getResourceName(loadingContainerId)
          throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val iconId = R.id.iv_icon
        val icon = ViewBindings.findChildViewById<ShapeableImageView>(view, iconId)
        when {
          icon == null -> {
            val resourceName = view.resources.getResourceName(iconId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
          }
          else -> {
            val titleId = R.id.tv_title
            val title = ViewBindings.findChildViewById<TextView>(view, titleId)
            when {
              title == null -> {
                val resourceName = view.resources.getResourceName(titleId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
              }
              else -> {
                val dividerId = R.id.view_content_divider
                val divider = ViewBindings.findChildViewById<TextView>(view, dividerId)
                when {
                  divider == null -> {
                    val resourceName = view.resources.getResourceName(dividerId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                  }
                  else -> {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return FragmentPostRatingCompleteBinding(
                        view as ConstraintLayout,
                        exitButton,
                        icon,
                        title,
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
