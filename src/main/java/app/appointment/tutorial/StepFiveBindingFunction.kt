/*
 * Builds a BalloonTutorialsItemBinding from an inflated tutorial layout. It looks up each expected
 * child view by resource ID in a fixed order and stops at the first one that is absent. A mutable
 * id always holds the ID being checked, so the NullPointerException thrown on failure names the
 * exact missing view. Two included sub-layouts are bound through AddressItemBinding.bind, and a
 * third is checked and built inline with its own inner ID counter. Seven views are passed to the
 * binding; every other lookup only checks that the view exists.
 */
package app.appointment.tutorial

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddressItemBinding
import app.binding3.ListLayoutBinding
import app.ui.binding.BalloonTutorialsItemBinding
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.skydoves.powerspinner.PowerSpinnerView
import com.weldalia.elrotra.view.custom.TrueHealthEditText

/**
 * Implements Function1 so it can be passed wherever a (View) -> BalloonTutorialsItemBinding
 * factory is expected; invoke keeps no state between calls, so the single instance in binder can
 * be reused.
 */
class StepFiveBindingFunction : Function1<View, BalloonTutorialsItemBinding> {
    companion object {
        val binder = StepFiveBindingFunction()
    }

    override fun invoke(view: View): BalloonTutorialsItemBinding {
        // Each step reassigns id before its lookup, so whenever a lookup fails, id still equals
        // the ID that was just searched for.
        var id = 2131362098
        // A return@check leaves only this labeled block and falls through to the throw below; the
        // success path returns from invoke from inside the block and never reaches that throw.
        run check@{
            // A lookup compared to null only checks presence; its result is dropped and the view
            // is not kept in the binding.
            if (ViewBindings.findChildViewById<AppCompatImageButton>(view, id) == null) return@check
            id = 2131362147
            if (ViewBindings.findChildViewById<AppCompatButton>(view, id) == null) return@check
            id = 2131362159
            val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@check
            id = 2131362551
            if (ViewBindings.findChildViewById<TrueHealthEditText>(view, id) == null) return@check
            id = 2131362620
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@check
            id = 2131362621
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@check
            id = 2131362841
            val iconRoot = ViewBindings.findChildViewById<View>(view, id) ?: return@check
            // This included layout is wrapped in its own AddressItemBinding, and that binding
            // object becomes the iconView field.
            val iconView = AddressItemBinding.bind(iconRoot)
            id = 2131362852
            val imageRoot = ViewBindings.findChildViewById<View>(view, id) ?: return@check
            // A view missing inside this included layout is reported against the included layout
            var innerId = 2131362082
            // The inner block yields null at the first missing child of imageRoot, and the elvis
            // below throws straight away; it does not fall through to the outer throw. For
            // example, if the RecyclerView at 2131363382 is missing, innerId still equals
            // 2131363382 when the message is built, and its name is resolved through
            // imageRoot.resources.
            val imageView = run inner@{
                if (ViewBindings.findChildViewById<AppCompatImageButton>(imageRoot, innerId) == null) return@inner null
                innerId = 2131362211
                if (ViewBindings.findChildViewById<CardView>(imageRoot, innerId) == null) return@inner null
                innerId = 2131362680
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(imageRoot, innerId) ?: return@inner null
                innerId = 2131362840
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(imageRoot, innerId) == null) return@inner null
                innerId = 2131362909
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(imageRoot, innerId) == null) return@inner null
                innerId = 2131362973
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(imageRoot, innerId) == null) return@inner null
                innerId = 2131363382
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(imageRoot, innerId) ?: return@inner null
                innerId = 2131363707
                val firstText = ViewBindings.findChildViewById<AppCompatTextView>(imageRoot, innerId) ?: return@inner null
                innerId = 2131363771
                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(imageRoot, innerId) ?: return@inner null
                innerId = 2131363773
                val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(imageRoot, innerId) ?: return@inner null
                innerId = 2131364063
                val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(imageRoot, innerId) ?: return@inner null
                // The cast assumes the included layout's root is a ConstraintLayout; any other
                // root type fails with ClassCastException instead of the missing-view message.
                ListLayoutBinding(imageRoot as ConstraintLayout, icon, recyclerView, firstText, secondText,
                    thirdText, fourthText, 5)
            } ?: throw NullPointerException(
                    "Missing required view with ID: ${imageRoot.resources.getResourceName(innerId)}")
            id = 2131362899
            val descriptionRoot = ViewBindings.findChildViewById<View>(view, id) ?: return@check
            // The description section reuses the AddressItemBinding layout type, so it gets the
            // same kind of binding as the icon section.
            val descriptionView = AddressItemBinding.bind(descriptionRoot)
            id = 2131362925
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@check
            id = 2131362926
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@check
            id = 2131362927
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@check
            id = 2131362928
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@check
            id = 2131362957
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@check
            id = 2131362990
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@check
            id = 2131363334
            if (ViewBindings.findChildViewById<RecyclerView>(view, id) == null) return@check
            id = 2131363476
            if (ViewBindings.findChildViewById<PowerSpinnerView>(view, id) == null) return@check
            id = 2131363477
            if (ViewBindings.findChildViewById<PowerSpinnerView>(view, id) == null) return@check
            id = 2131363511
            val tutorialItem = ViewBindings.findChildViewById<BalloonBottomTutorialsItemView>(view, id)
                    ?: return@check
            id = 2131363981
            val captionText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@check
            id = 2131363990
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131363991
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131363992
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131364007
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131364012
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131364029
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131364102
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@check
            // The root cast likewise throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return BalloonTutorialsItemBinding(view as ConstraintLayout, actionButton, iconView, imageView,
                descriptionView, tutorialItem, captionText)
        }
        // This line is reached only through return@check. getResourceName turns the numeric ID
        // into its package:type/entry name, and it throws Resources.NotFoundException if the ID is
        // unknown to those resources.
        throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
