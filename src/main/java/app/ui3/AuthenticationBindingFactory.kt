/*
 * Builds the authentication screen's view binding from an inflated layout. It looks up each
 * required child by ID and fails at once when one is absent. All nine lookups run before any
 * check, and the binding is built only if every one is found; otherwise the first missing ID in
 * check order is reported by resource name. The root view is cast directly, so a root that is not
 * a ConstraintLayout throws ClassCastException before any null check.
 */
package app.ui3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.AuthenticationRequiredBinding
import com.galvara.core.view.SecondaryButtonView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.custom.TrueHealthButton
import me.relex.circleindicator.CircleIndicator3

object AuthenticationBindingFactory : (View) -> AuthenticationRequiredBinding {
    override fun invoke(view: View): AuthenticationRequiredBinding {
        val cardId = R.id.card
        val card = ViewBindings.findChildViewById(view, cardId) as TrueHealthButton?
        val secondaryActionId = R.id.secondary_action
        val secondaryAction = ViewBindings.findChildViewById(view, secondaryActionId) as SecondaryButtonView?
        val indicatorId = R.id.indicator
        val indicator = ViewBindings.findChildViewById(view, indicatorId) as CircleIndicator3?
        val root = view as ConstraintLayout
        val layoutHeaderId = R.id.layout_header
        val layoutHeader = ViewBindings.findChildViewById(view, layoutHeaderId) as LinearLayout?
        val middleGuideId = R.id.middle_guide
        val middleGuide = ViewBindings.findChildViewById(view, middleGuideId) as Guideline?
        val rootId = R.id.root
        val rootChild = ViewBindings.findChildViewById(view, rootId) as ConstraintLayout?
        val titleId = R.id.title
        val title = ViewBindings.findChildViewById(view, titleId) as TextView?
        val subtitleId = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById(view, subtitleId) as TextView?
        val pagerId = R.id.pager
        val pager = ViewBindings.findChildViewById(view, pagerId) as ViewPager2?
        return if (card != null && secondaryAction != null && indicator != null &&
            layoutHeader != null && middleGuide != null && rootChild != null && title != null &&
            subtitle != null && pager != null
        ) {
            // The layout header, the middle guide and the nested root child must exist for the
            // binding to be built, but only the root and the other six views are passed to it.
            AuthenticationRequiredBinding(
                root,
                card,
                secondaryAction,
                indicator,
                title,
                subtitle,
                pager,
            )
        } else {
            // Checks run in the same order as the condition above, so with both title and pager
            // missing the message names title. Pager is the fall-through because every other view
            // being present here means pager is null.
            val missingId: Int = when {
                card == null -> cardId
                secondaryAction == null -> secondaryActionId
                indicator == null -> indicatorId
                layoutHeader == null -> layoutHeaderId
                middleGuide == null -> middleGuideId
                rootChild == null -> rootId
                title == null -> titleId
                subtitle == null -> subtitleId
                else -> pagerId
            }
            // getResourceName gives the full package:type/entry name, not the bare numeric ID.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
            )
        }
    }
}
