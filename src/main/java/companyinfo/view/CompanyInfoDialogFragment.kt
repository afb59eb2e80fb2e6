/*
 * Shows a non-cancellable dialog where the user searches for a company and confirms the choice.
 * The fragment holds the state that CompanyInfoCallback reads and writes: the binding,
 * loadingDialog, searchJob and suggestionPopup. The ViewModel is scoped to the activity, so its
 * LiveData and the calls to onQueryChanged and onCompleteInputInfo reach the instance the activity
 * shares. onSetupViews wires the text callback and the button, and onPostSetup subscribes four
 * callbacks, one per kind, to the view lifecycle.
 */
package companyinfo.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.R
import app.home2.NavigationViewModel
import app.coroutines2.BaseDialogFragment3
import app.dialog2.LoadingDialogFragment
import app.ui.components.SearchSuggestionView
import extensions.setBackgroundColor
import viewbinding.viewBinding
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@Suppress("JoinDeclarationAndAssignment")
class CompanyInfoDialogFragment() : BaseDialogFragment3(R.layout.dialog_company_info) {
    val viewModel by activityViewModel<NavigationViewModel>()
    /**
     * One instance is created per fragment and reused. The callback checks whether it is already
     * added before showing it.
     */
    val loadingDialog = LoadingDialogFragment.newBody()
    val binding by viewBinding(CompanyInfoBinder::bind)

    var searchJob: Job? = null
    var suggestionPopup: SearchSuggestionView? = null

    /**
     * The dialog is built with the AppDialog style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.AppDialog)

    /**
     * Back presses and outside taps don't close the dialog; finished dismisses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets only the layout's own background show.
        dialog?.window?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupViews() {
        // Kind 4 reaches the callback's default branch, which handles typed text.
        binding.etCompanySearch.suggestionCallback = CompanyInfoCallback(this, 4)

        binding.button.setOnClickListener {
            // Submits whatever text is in the field. Input errors come back through
            // snackbarMessage to kind 2, and success arrives through finished to kind 3.
            viewModel.onCompleteInputInfo(binding.etCompanySearch.getText())
        }
    }

    override fun onPostSetup() {
        // companySuggestions carries the List<CompanyInfo> cast by kind 0; each observer's kind must
        // match its LiveData's type.
        viewModel.companySuggestions.observe(viewLifecycleOwner, Observer<Any>(CompanyInfoCallback(this, 0)))
        // Observing with viewLifecycleOwner detaches all four callbacks when the dialog's view is
        // destroyed.
        viewModel.dialogMessage.observe(viewLifecycleOwner, Observer<Any>(CompanyInfoCallback(this, 1)))
        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer<Any>(CompanyInfoCallback(this, 2)))
        viewModel.finished.observe(viewLifecycleOwner, Observer<Any>(CompanyInfoCallback(this, 3)))
    }

    companion object

}
