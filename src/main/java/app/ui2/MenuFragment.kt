/*
 * Shows a bottom sheet menu whose views are bound by hand in onCreateView and wired up in
 * onInitViews. onInitViews reads the lateinit binding, so it must run only after onCreateView has
 * assigned it, or UninitializedPropertyAccessException is thrown. The action view hands its click
 * to an ActionInvoker, and the other two views only dismiss the sheet.
 */
package app.ui2

import com.weldalia.elrotra.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseBottomSheetFragment
import app.face.overlay.ActionInvoker
import app.ui.binding.TypedRootBinding
import com.galvara.core.view.ToolbarView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment(val bindingFactory: (View) -> TypedRootBinding) : BaseBottomSheetFragment() {

    private lateinit var binding: TypedRootBinding

    /**
     * Koin's viewModel delegate creates this lazily on first access, and getViewModel returns it.
     */
    private val fragmentViewModel: FragmentViewModel by viewModel<FragmentViewModel>()

    override fun getViewModel(): FragmentViewModel = fragmentViewModel

    override fun onInitViews() {
        // Only the action view does more than close the sheet.
        binding.actionView.setOnClickListener(ActionInvoker(this, 28))
        binding.secondaryView.setOnClickListener {
            dismiss()
        }
        binding.textView.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the inflated view is returned instead of being added to the
        // container.
        val inflatedView = inflater.inflate(R.layout.bottom_sheet_menu, container, false)
        // Tracks the view that was looked up last, so a missing one can be reported
        var missingId = R.id.layout_first_option
        // Each lookup runs only if the previous one succeeded, and missingId moves on before each
        // one, so a failure names the first absent view; for example, a missing second option
        // leaves missingId at layout_second_option.
        val firstOption = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.layout_first_option)
        if (firstOption != null) {
            missingId = R.id.layout_second_option
            val secondOption = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.layout_second_option)
            if (secondOption != null) {
                missingId = R.id.toolbar_view
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(inflatedView, R.id.toolbar_view)
                if (toolbar != null) {
                    // The root is cast to LinearLayout, so a layout with any other root type
                    // throws ClassCastException.
                    val root = inflatedView as LinearLayout
                    binding = TypedRootBinding(root, firstOption, secondOption, toolbar, 3)
                    return root
                }
            }
        }
        // Reached only when a lookup failed, and the resource name of that id goes into the
        // NullPointerException message.
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
