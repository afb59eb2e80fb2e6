/*
 * Shows a bottom sheet of filter groups and hands the user's choice back through callbacks.
 * onCreateView inflates the layout, finds the apply button, reset button, filter container and
 * toolbar, and wraps them in the binding. onPreObserve then fills the container with one
 * FilterGroupView per group and wires the three clicks to FilterDialogClickAction. That action
 * reads the group views back out of the container, so the container must keep the views in the
 * order they are added here.
 */
package app.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import app.legal.FilterGroupView
import app.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.search.R
import app.binding.generic.AddressItemBinding
import com.galvara.search.model.FilterGroup
import com.galvara.search.model.SelectedFilter
import com.galvara.search.model.StatefulFilterGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Groups and the prior selection are fixed at construction. Both lists default to empty and both
 * callbacks to no-ops, so a sheet built with no arguments shows no groups.
 */
class FilterBottomSheetFragment(
    private val filterGroups: List<FilterGroup> = emptyList(),
    private val selectedFilters: List<SelectedFilter> = emptyList(),
    val onApply: (List<SelectedFilter>) -> Unit = {},
    val onReset: () -> Unit = {},
) : BaseBottomSheetDialog() {

    lateinit var binding: AddressItemBinding
    private val filterViewModel: SearchPlaceholderItem by viewModel()

    override fun getViewModel(): BaseViewModel = filterViewModel

    // Reads binding, which is lateinit and set in onCreateView; if this ran before that, the
    // access would throw. A toolbar click closes the sheet, the secondary button resets and the
    // primary button applies.
    override fun onPreObserve() {
        (binding.fourth as ToolbarView).setOnClickListener(FilterDialogClickAction(0, this))
        filterGroups.forEach {
            val selectedFilterGroup = FilterGroupView(requireContext()).apply {
                // Every group view gets the whole prior selection, not only the entries for its
                // own group.
                bindData(StatefulFilterGroup(it, selectedFilters))
            }
            (binding.third as LinearLayout).addView(selectedFilterGroup)
        }
        (binding.second as SecondaryButtonView).setOnClickListener(FilterDialogClickAction(1, this))
        (binding.first as PrimaryButtonView).setOnClickListener(FilterDialogClickAction(2, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.bottomsheet_filter,
            container,
            false
        )
        // id always holds the last ID looked up, so the exception below names the first required
        // view that is missing.
        var id = R.id.btn_close_consultation_type
        val applyButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (applyButton != null) {
            id = R.id.button_0160
            val resetButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
            if (resetButton != null) {
                id = R.id.filterContainer
                val filterContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (filterContainer != null) {
                    id = R.id.toolbar_072c
                    val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                    if (toolbar != null) {
                        binding = AddressItemBinding(
                            view as LinearLayout,
                            applyButton,
                            resetButton,
                            filterContainer,
                            toolbar
                        )
                        // The window background is made transparent, and the sheet can be
                        // cancelled by back or by an outside touch. It opens fully expanded.
                        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
                        dialog?.setCancelable(true)
                        dialog?.setCanceledOnTouchOutside(true)
                        (dialog as? BottomSheetDialog)?.behavior?.run {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        return binding.rootView as LinearLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
