/*
 * Wraps an inflated success-toast root into a DialogSuccessToastBinding with its single title
 * view.
 */
package app.dialog2

import com.galvara.foundation.R

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.databinding.DialogSuccessToastBinding

class SuccessToastBindingFactory: (View) -> DialogSuccessToastBinding {

    companion object {
        val instance = SuccessToastBindingFactory()
    }

    /**
     * A missing titleTv throws NullPointerException naming the ID. The root must be a FrameLayout,
     * or the cast throws ClassCastException.
     */
    override fun invoke(view: View): DialogSuccessToastBinding {
        val id = R.id.titleTv
        val titleTv: TextView = ViewBindings.findChildViewById(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        return DialogSuccessToastBinding(view as FrameLayout, titleTv)
    }
}
