/*
 * Builds the terms screen's view binding by looking up six required children of the inflated root,
 * one after another. The while(true) loop runs at most once: each lookup first stores its ID in
 * missingId, so the first failed lookup breaks out with that ID ready for the error, while success
 * returns from inside the loop. Two of the found views, a checkbox and a scroll view, are only
 * checked for presence and are not passed to the binding.
 */
package app.auth.flow

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.galvara.core.view.CheckBoxView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.databinding.FragmentMainTermAndConditionBinding

object TermsBinder : (View) -> FragmentMainTermAndConditionBinding {
    override fun invoke(view: View): FragmentMainTermAndConditionBinding {
        // Starting with the first ID keeps the error message correct when the very first lookup
        // fails.
        var missingId = R.id.imageView_00e8
        while (true) {
            val actionButton = ViewBindings.findChildViewById<IconButtonView>(
                view,
                R.id.imageView_00e8
            ) ?: break
            missingId = R.id.primaryButton_0140
            val acceptButton = ViewBindings.findChildViewById<PrimaryButtonView>(
                view,
                R.id.primaryButton_0140
            ) ?: break
            missingId = 2131362228
            ViewBindings.findChildViewById<CheckBoxView>(
                view,
                2131362228
            ) ?: break
            missingId = 2131362229
            val checkBox = ViewBindings.findChildViewById<CheckBoxView>(view, 2131362229) ?: break
            missingId = 2131363424
            ViewBindings.findChildViewById<ScrollView>(view, 2131363424) ?: break
            missingId = 2131363999
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131363999) ?: break
            // The root must be a FrameLayout, otherwise the cast throws ClassCastException even
            // though every child was found.
            return FragmentMainTermAndConditionBinding(
                (view as FrameLayout),
                actionButton,
                acceptButton,
                checkBox,
                textView
            )
        }
        // This line is reached only through a break. getResourceName turns missingId into a
        // readable resource name, so if only the scroll view is missing, the message names the
        // scroll view's ID.
        throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                missingId
            )
        ))
    }
}
