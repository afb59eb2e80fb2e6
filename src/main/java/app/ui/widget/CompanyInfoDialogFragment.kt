/*
 * Hosts a company-info dialog that cannot be cancelled by the user. It builds its view model
 * lazily and binds its layout through CompanyInfoBindingFactory. It routes four view-model streams
 * to CompanyInfoCallback kinds 0 to 3, the search field's text changes to kind 4, and the primary
 * button to ActionInvoker. The callbacks read and write this fragment's binding, popup, search job
 * and loading dialog.
 */
package app.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.activity.AppUtils
import app.base.BaseDialogFragment
import app.callbacks.NavigationViewModel
import app.consultation.listeners.ViewModelStoreSupplier
import app.dialog.LoadingDialogFragment
import app.face.overlay.ActionInvoker
import app.order.item.SuggestionPopupView
import app.ui.events.FunctionObserver
import app.ui.binding.DialogCompanyInfoBinding
import kotlinx.coroutines.Job
import program.KoinViewModelProvider

class CompanyInfoDialogFragment : BaseDialogFragment(2131558534) {
    /**
     * Holds the delayed search scheduled by the text callback, which cancels it on each new
     * change.
     */
    var searchJob: Job? = null
    /**
     * Left null until the first company results arrive, when the callback creates the popup.
     */
    var suggestionPopup: SuggestionPopupView? = null
    val viewModelLazy: Lazy<NavigationViewModel>
    /**
     * Created once here and reused for every show and dismiss of the loading state.
     */
    val loadingDialog: LoadingDialogFragment

    init {
        val ownerProducer = ViewModelStoreSupplier(this, 20)
        val scope = com.bumptech.glide.d.e(this)
        val factoryProducer = KoinViewModelProvider(ownerProducer, scope, 5)
        // The view model is not created here, only on the first getViewModel call.
        viewModelLazy = createViewModelLazy(
            NavigationViewModel::class,
            ViewModelStoreSupplier(ownerProducer, 21),
            factoryProducer
        )
        loadingDialog = LoadingDialogFragment.newInstance()
    }

    val binding: DialogCompanyInfoBinding by viewbinding.bindViewBinding(this, CompanyInfoBindingFactory)

    fun getViewModel(): NavigationViewModel {
        return this.viewModelLazy.value
    }

    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed. Every
     * getViewModel call returns the same lazily created instance.
     */
    override fun observeViewModel() {
        val viewModel = getViewModel()
        viewModel.errorMessage2.observe(getViewLifecycleOwner(), FunctionObserver(CompanyInfoCallback(this, 0), 20))
        val viewModel2 = getViewModel()
        viewModel2.noticeState.observe(getViewLifecycleOwner(), FunctionObserver(CompanyInfoCallback(this, 1), 20))
        val viewModel3 = getViewModel()
        viewModel3.navigationState.observe(getViewLifecycleOwner(), FunctionObserver(CompanyInfoCallback(this, 2), 20))
        val viewModel4 = getViewModel()
        viewModel4.pendingActions.observe(getViewLifecycleOwner(), FunctionObserver(CompanyInfoCallback(this, 3), 20))
    }

    override fun setupListeners() {
        binding.searchSuggestionField.onTextChanged = CompanyInfoCallback(this, 4)
        binding.primaryButton.setOnClickListener(ActionInvoker(this, 22))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent. Back presses and outside touches cannot
        // cancel the dialog, so it closes through dismiss calls such as the one made on
        // pendingActions.
        getDialog()?.let { dialog ->
            dialog.getWindow()?.let { window ->
                AppUtils.setWindowBackgroundColor(
                    window,
                    Color.TRANSPARENT
                )
            }
        }
        getDialog()?.let { dialog -> dialog.setCancelable(false) }
        getDialog()?.let { dialog -> dialog.setCanceledOnTouchOutside(false) }
        // getDialog is already set at this point because DialogFragment creates the dialog before
        // its view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object
}
