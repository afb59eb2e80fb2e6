/*
 * Builds the result-screen view binding from an already inflated root by looking up seven child
 * views by resource id, in a fixed order. Any missing view stops construction with a
 * NullPointerException that names that id's resource. Only the chip group, the recycler view and
 * the first text view are handed to the binding, along with the root. The root must be a
 * LinearLayout, or the cast throws. One shared instance is exposed as the companion's binder.
 */
package app.search

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.ChipGroup
import com.galvara.search.databinding.FragmentDoctorSearchResultBinding

class DoctorSearchResultBindingFactory : Function1<View, FragmentDoctorSearchResultBinding> {
    override fun invoke(p1: View): FragmentDoctorSearchResultBinding {
        // id is reassigned before each lookup, so the failure message always reports the view that
        // was being looked up when it failed.
        var id = 2131362572
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        id = 2131363377
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        id = 2131363417
        // The result is not kept. This lookup, like the later unassigned ones, only makes
        // construction fail when the view is absent.
        ViewBindings.findChildViewById<LinearLayout>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        id = 2131363924
        val textView = ViewBindings.findChildViewById<TextView>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        id = 2131363925
        ViewBindings.findChildViewById<TextView>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        id = 2131363927
        ViewBindings.findChildViewById<TextView>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        id = 2131363928
        ViewBindings.findChildViewById<TextView>(p1, id) ?: run {
            val missingId = p1.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        return FragmentDoctorSearchResultBinding(p1 as LinearLayout, chipGroup, recyclerView, textView)
    }

    companion object {
        public val binder: Function1<View, FragmentDoctorSearchResultBinding> = DoctorSearchResultBindingFactory()
    }
}
