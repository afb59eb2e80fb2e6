/*
 * Bottom sheet that lists shortcut sections and hands the chosen Instruction to its caller.
 * onCreateView inflates the layout and fills binding, which onPreObserve and onSetupComplete then
 * read, so both depend on the view being created first. Each emission of sections clears the
 * container and adds one ShortcutCategoryView per section. A LaunchInstruction action dismisses
 * the sheet before calling onShortcutSelected; other actions are ignored.
 */
package app.shortcuts

import com.weldalia.elrotra.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import app.core.NavigationAction
import app.home2.NavigationViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShortcutSheetDialog(
    private val onShortcutSelected: (Any?) -> Any? = {}
) : BaseBottomSheetDialog() {
    // The view model is built with the current configuration locale, which picks the label text
    // for each category and item.
    private val shortcutViewModel by viewModel<ShortcutViewModel> {
        parametersOf(resources.configuration.locale)
    }
    override fun getViewModel(): BaseViewModel {
        return shortcutViewModel
    }

    private val navigationViewModel by activityViewModel<NavigationViewModel>()

    private lateinit var binding: LayoutBinding
    override fun onSetupComplete() {
        // Observing with the dialog as owner ties updates to its lifecycle. Clearing first means a
        // repeated post replaces the sections instead of appending to them.
        shortcutViewModel.menusLiveData.observe(this) { sections ->
            val container = binding.second as LinearLayout
            container.removeAllViews()
            sections.forEach { section ->
                val categoryView = ShortcutCategoryView(requireContext())
                categoryView.onDataBound(section)
                container.addView(categoryView)
            }
        }
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            is LaunchInstruction -> {
                // The sheet is dismissed first, then the callback receives the Instruction; its
                // return value is ignored.
                dismiss()
                onShortcutSelected(action.instruction)
            }
            else -> {

            }
        }
    }

    override fun onPreObserve() {
        (binding.first as View).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        val inflatedLayout =
            layoutInflater.inflate(R.layout.fragment_bottom_sheet_shortcut, viewGroup, false)
        // Id reported when a required child view is missing
        var missingId = R.id.close_button
        val closeView = ViewBindings.findChildViewById<ImageView>(inflatedLayout, R.id.close_button)
        if (closeView != null) {
            missingId = R.id.shortcut_container
            val container = ViewBindings.findChildViewById<LinearLayout>(inflatedLayout, R.id.shortcut_container)
            if (container != null) {
                binding = LayoutBinding(inflatedLayout as LinearLayout, closeView, container, 21)
                // These window settings run during view creation and are skipped when no dialog
                // exists. The transparent colour replaces the window's default background.
                dialog?.window?.let {
                    it.setBackgroundDrawableResource(android.R.color.transparent)
                }
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                return binding.root
            }
        }
        val resourceName = inflatedLayout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
