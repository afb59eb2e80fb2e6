/*
 * Bottom sheet that lists shortcut categories and reloads them when the authentication state
 * changes. ShortcutMenuViewModel publishes sections, and ShortcutUpdateHandler code 0 rebuilds the
 * section views inside binding.second. Code 1 reloads the shortcuts whenever the activity-scoped
 * NavigationViewModel's authState emits, and uses that value as the request code. Tapping
 * binding.first closes the sheet. Both handlers read the lateinit binding, which onCreateView
 * assigns.
 */
package shortcuts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.BaseBottomSheetFragment
import app.base.BaseViewModel
import app.callbacks.ActivityInstructionHandler
import app.core.NavigationAction
import app.ui.binding.ItemBinding
import app.callbacks.NavigationViewModel
import display.WindowUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The launcher receives the instruction of each LaunchInstruction action; a sheet the fragment
 * manager recreated has none.
 */
class ShortcutBottomSheet(private val launcher: ActivityInstructionHandler? = null) : BaseBottomSheetFragment() {
    lateinit var binding: ItemBinding
    override fun getViewModel(): BaseViewModel
        = shortcutViewModel

    override fun onViewReady() {
        val categoriesHandler = ShortcutUpdateHandler(this, 0)
        // Observing with the fragment instead of viewLifecycleOwner keeps this observer until the
        // fragment itself is destroyed.
        shortcutViewModel.categories.observe(this) { categoriesHandler(it) }
        val authStateHandler = ShortcutUpdateHandler(this, 1)
        // LiveData delivers any current authState when observation starts, so this can trigger a
        // reload straight away.
        listViewModel.authState.observe(viewLifecycleOwner) { authStateHandler(it) }
    }

    override fun onAction(action: NavigationAction) {
        if (action is LaunchInstruction) {
            // The sheet closes even when launcher is null. Actions other than LaunchInstruction
            // are ignored.
            dismiss()
            launcher?.invoke(action.instruction)
        }
    }

    override fun onInitViews() {
        (binding.first as ImageView).setOnClickListener { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemBinding.inflate(inflater, container, false)
        // The dialog may be null here, in which case these safe calls do nothing. Otherwise the
        // window becomes transparent, back presses and outside taps dismiss the sheet, and it
        // opens fully expanded.
        dialog?.window?.let { WindowUtils.setWindowBackgroundColor(it, Color.TRANSPARENT) }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return binding.root
    }

    private val listViewModel: NavigationViewModel by activityViewModel()
    /**
     * locales[0] is the first locale of the configuration, and it is passed to the view model
     * through Koin.
     */
    val shortcutViewModel: ShortcutMenuViewModel by viewModel(parameters = { parametersOf(resources.configuration.locales[0]) })

}
