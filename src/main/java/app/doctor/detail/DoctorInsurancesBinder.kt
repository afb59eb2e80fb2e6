/*
 * Builds FragmentDoctorInsurancesBinding by hand. The RecyclerView and toolbar are looked up by
 * ID, a missing one throws a NullPointerException naming its resource, and the root is cast to
 * LinearLayout; BINDER exposes the private bind as a function value.
 */
package app.doctor.detail

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentDoctorInsurancesBinding

object DoctorInsurancesBinder {
    val BINDER = { view: View -> bind(view) }

    private fun bind(view: View): FragmentDoctorInsurancesBinding {
        val benefitListViewId = R.id.benefitListView
        val benefitListView =
            ViewBindings.findChildViewById<RecyclerView>(
                view,
                benefitListViewId,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(benefitListViewId)))

        val toolbarId = R.id.toolbar
        val customToolBar =
            ViewBindings.findChildViewById<ToolbarView>(
                view,
                toolbarId,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(toolbarId)))

        // Arguments are positional: root, list, then toolbar.
        return FragmentDoctorInsurancesBinding(
            view as LinearLayout,
            benefitListView,
            customToolBar,
        )
    }
}
