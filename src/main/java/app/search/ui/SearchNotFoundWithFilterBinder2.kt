/*
 * Builds the with-filter not-found screen binding from a LinearLayout root. It checks four
 * required child views in order and throws NullPointerException naming the first one that is
 * missing. The binding keeps only three of them: the search-for-all button, the chip group and the
 * filter name text.
 */
package app.search.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.ChipGroup
import com.galvara.core.view.SecondaryButtonView
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchNotFoundWithFilterBinding

object SearchNotFoundWithFilterBinder2 : (View) -> FragmentSearchNotFoundWithFilterBinding {
    override fun invoke(rootView: View): FragmentSearchNotFoundWithFilterBinding {
        // Checked first, so a missing button aborts the binding before the other views are looked
        // up.
        val btnSearchForAll =
            ViewBindings.findChildViewById<SecondaryButtonView>(rootView, R.id.btn_search_for_all)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btn_search_for_all))
                )
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(rootView, R.id.chip_group)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.chip_group))
            )
        val filterName = ViewBindings.findChildViewById<TextView>(rootView, R.id.filter_name)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.filter_name))
            )
        // Required in the layout, though the binding keeps no reference to it
        ViewBindings.findChildViewById<TextView>(rootView, R.id.not_available)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.not_available))
            )
        // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
        // ClassCastException here.
        return FragmentSearchNotFoundWithFilterBinding(
            rootView as LinearLayout,
            btnSearchForAll,
            chipGroup,
            filterName
        )
    }
}
