/*
 * Builds a DialogPolicyBinding for PolicyDialogFragment from a root with an OK button, a
 * BottomDetectorScrollView and two text views. Each is found by ID in turn, and the first absent
 * one throws a NullPointerException that names its resource.
 */
package app.dialog2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BottomDetectorScrollView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.R
import com.galvara.foundation.databinding.DialogPolicyBinding

object PolicyBinder : (View) -> DialogPolicyBinding {
    override fun invoke(view: View): DialogPolicyBinding {
        val btnOk = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btnOk)
        if (btnOk == null) {
            val missingId = view.resources.getResourceName(R.id.btnOk)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // scrollView must be present for binding to succeed, yet the binding below receives only
        // btnOk, tvContent and tvTitle along with the root.
        val scrollView = ViewBindings.findChildViewById<BottomDetectorScrollView>(view, R.id.scrollView)
        if (scrollView == null) {
            val missingId = view.resources.getResourceName(R.id.scrollView)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
        if (tvContent == null) {
            val missingId = view.resources.getResourceName(R.id.tvContent)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
        if (tvTitle == null) {
            val missingId = view.resources.getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return DialogPolicyBinding(view as LinearLayout, btnOk, tvContent,
            tvTitle)
    }
}
