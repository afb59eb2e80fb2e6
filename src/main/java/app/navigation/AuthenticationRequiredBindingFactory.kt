/*
 * Builds the binding for the sign-in-required screen from an already inflated root view by looking
 * up each child by id in a fixed order, with each lookup nested inside the previous one's success.
 * A single `id` variable follows the lookups, so that when one of them fails, control drops out of
 * the nesting and the error names that view. Three of the views are only checked for presence and
 * are not stored in the binding, and the root itself is cast to ConstraintLayout.
 */
package app.navigation

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.galvara.core.view.SecondaryButtonView
import com.weldalia.elrotra.databinding.FragmentAuthenticationRequiredBinding
import com.weldalia.elrotra.view.custom.TrueHealthButton
import me.relex.circleindicator.CircleIndicator3

/**
 * Being a function from View to the binding lets this object be handed straight to the
 * `viewBinding` delegate in AuthenticationRequiredFragment.
 */
object AuthenticationRequiredBindingFactory : (View) -> FragmentAuthenticationRequiredBinding {
    // Looks up every required child view; the first missing one is reported by its resource name.
    override fun invoke(view: View): FragmentAuthenticationRequiredBinding {
        // `id` is reassigned just before every lookup, so after a null result it still holds the
        // id that failed when execution reaches the error at the bottom.
        var id = R.id.primary_button
        val primaryButton = ViewBindings.findChildViewById<TrueHealthButton>(view, id)
        if (primaryButton != null) {
            id = R.id.debug_button
            val debugButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
            if (debugButton != null) {
                id = R.id.indicator
                val indicator = ViewBindings.findChildViewById<CircleIndicator3>(view, id)
                if (indicator != null) {
                    // This cast throws ClassCastException rather than the NullPointerException
                    // below if the root is another layout type, and it is only reached once the
                    // first three views were found.
                    val root = view as ConstraintLayout
                    id = R.id.auth_required_content
                    // The content layout, guideline and banner container must exist, but none of
                    // them is passed to the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.auth_required_guideline
                        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                            id = R.id.auth_banner_container
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                id = R.id.auth_subtitle_text_view
                                val subtitleTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (subtitleTextView != null) {
                                    id = R.id.auth_title_text_view
                                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (titleTextView != null) {
                                        // The ViewPager2 with id doctorView becomes the binding's
                                        // bannerViewPager.
                                        id = R.id.doctorView
                                        val bannerViewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                        if (bannerViewPager != null) {
                                            // Arguments are positional, so their order must match
                                            // the binding constructor's parameters.
                                            return FragmentAuthenticationRequiredBinding(
                                                root,
                                                primaryButton,
                                                debugButton,
                                                indicator,
                                                subtitleTextView,
                                                titleTextView,
                                                bannerViewPager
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
        // Only reached when some lookup returned null; for example, if the indicator is missing,
        // `id` is R.id.indicator and its resource name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
