/*
 * Builds FragmentConsentDetailBinding from an inflated view by looking up each required child by
 * ID and failing fast when one is absent. BINDER exposes bind as a function value for callers that
 * expect a (View) -> binding. The lookups run in a fixed order, so only the first missing ID is
 * reported.
 */
package consent

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.legal.R
import com.galvara.legal.databinding.FragmentConsentDetailBinding

object ConsentDetailBindingFactory {
    @JvmField
    val BINDER: (View) -> FragmentConsentDetailBinding = ::bind

    @JvmStatic
    fun bind(view: View): FragmentConsentDetailBinding {
        // Returning Nothing lets each elvis throw, so every lookup result below is non-null. The
        // message gives the resource name rather than the raw ID.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnBack = ViewBindings.findChildViewById<IconButtonView>(view, R.id.btnBack)
            ?: missing(R.id.btnBack)
        // This is an unchecked cast: a root that is not a FrameLayout throws ClassCastException,
        // but only after btnBack has been found.
        val root = view as FrameLayout
        val consentItemsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.consentItemsContainer)
            ?: missing(R.id.consentItemsContainer)
        // Required views that the binding does not keep
        ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
            ?: missing(R.id.scrollView)
        val privacySwitch = ViewBindings.findChildViewById<Switch>(view, R.id.privacySwitch)
            ?: missing(R.id.privacySwitch)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvConsentTitle)
            ?: missing(R.id.tvConsentTitle)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDesc)
            ?: missing(R.id.tvDesc)
        val tvPrivacyText = ViewBindings.findChildViewById<TextView>(view, R.id.tvPrivacyText)
            ?: missing(R.id.tvPrivacyText)
        val tvUrl = ViewBindings.findChildViewById<TextView>(view, R.id.tvUrl) ?: missing(R.id.tvUrl)
        // The arguments are positional, so their order must match the binding's constructor: root
        // first, then the five kept child views.
        return FragmentConsentDetailBinding(
            root,
            btnBack,
            consentItemsContainer,
            privacySwitch,
            tvPrivacyText,
            tvUrl,
        )
    }
}
