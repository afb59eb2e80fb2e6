/*
 * Builds a view binding for one of five activities, chosen by the index given at construction.
 * Calling invoke inflates a layout through that activity's layoutInflater, looks up the required
 * child views in a fixed order, and wraps the root and children in the matching binding class. The
 * activity passed in must be the subclass that the index expects, or the cast in that branch
 * throws ClassCastException. A missing child stops the lookup chain and raises
 * NullPointerException naming that child's resource.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.coroutines2.BaseActivity
import app.ui.binding.BannerToolbarBinding
import com.weldalia.elrotra.databinding.CoreBinding
import binding.RootFrameBinding
import binding.RootFrameBindingAlt
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvara.core.view.BannerImageView
import com.galvara.core.view.ToolbarView
import com.galvara.iam.ui.UserProfileActivity
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.galvara.legal.ui.consent.ConsentsActivity
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import ui.binding.FrameWrapperBinding

/** Inflates the view binding of the activity selected by [index]. */
class ActivityBindingFactory(
    private val activity: BaseActivity,
    private val index: Int
) : () -> Any {
    /**
     * Each call inflates a fresh view tree and nothing is cached, so two calls give two separate
     * bindings.
     */
    override fun invoke(): Any {
        // Indexes 0 to 3 each have their own branch; any other value, negative ones included,
        // falls to the ConsentsActivity branch.
        when (index) {
            0 -> {
                val layoutInflater = (activity as UserProfileActivity).layoutInflater
                // With no parent and attachToRoot false, inflate returns the layout's own root,
                // unattached, which is then cast to FrameLayout.
                val view = layoutInflater.inflate(2131558484, null, false)
                    ?: throw NullPointerException("rootView")
                return FrameWrapperBinding(view as FrameLayout)
            }
            1 -> {
                val layoutInflater = (activity as ArticleActivity).layoutInflater
                val view = layoutInflater.inflate(2131558434, null, false)
                // Id of the child view looked up last, reported when it is missing
                var missingId = 2131362762
                // Children are looked up one at a time, and each later lookup runs only if the
                // earlier ones succeeded. If the banner and toolbar are found but
                // thirdTextView_0796 is not, missingId was last set to R.id.thirdTextView_0796,
                // and that name appears in the exception.
                val bannerImage = ViewBindings.findChildViewById<BannerImageView>(view, 2131362762)
                if (bannerImage != null) {
                    missingId = R.id.toolbar_072c
                    val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
                    if (toolbar != null) {
                        missingId = R.id.thirdTextView_0796
                        val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.thirdTextView_0796)
                        if (firstTextView != null) {
                            missingId = 2131363746
                            val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131363746)
                            if (secondTextView != null) {
                                missingId = R.id.text_three
                                val thirdTextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                                if (thirdTextView != null) {
                                    // The root must be a LinearLayout here, or the cast throws
                                    // ClassCastException.
                                    return BannerToolbarBinding(view as LinearLayout, bannerImage, toolbar,
                                        firstTextView, secondTextView, thirdTextView)
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored id
                // into a readable name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val layoutInflater = (activity as CoreActivity).layoutInflater
                val view = layoutInflater.inflate(2131558442, null, false)
                // Id of the child view looked up last, reported when it is missing
                var missingId = 2131362006
                // Same chain as the article branch, with two children: the bottom navigation is
                // checked first, so if both are absent the message names it rather than the pager.
                val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, 2131362006)
                if (bottomNavigation != null) {
                    missingId = 2131364116
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131364116)
                    if (pager != null) {
                        return CoreBinding(view as FrameLayout, bottomNavigation, pager)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val layoutInflater = (activity as ConsentDetailActivity).layoutInflater
                val view = layoutInflater.inflate(2131558438, null, false)
                    ?: throw NullPointerException("rootView")
                return RootFrameBinding(view as FrameLayout)
            }
            else -> {
                val layoutInflater = (activity as ConsentsActivity).layoutInflater
                val view = layoutInflater.inflate(2131558439, null, false)
                    ?: throw NullPointerException("rootView")
                return RootFrameBindingAlt(view as FrameLayout)
            }
        }
    }
}
