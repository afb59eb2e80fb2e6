/*
 * Handles the company-info dialog's view-model updates and search-field input. Depending on its
 * kind, it shows a dropdown of matching companies, toggles a loading dialog, displays an input
 * error, closes the dialog, or schedules a delayed search as the user types. Kinds 0 to 3 are
 * paired with LiveData observers and any other kind with the text listener. Each branch casts obj
 * to the type its source emits, so a mismatched pairing throws ClassCastException. It shares state
 * with the fragment through suggestionPopup, searchJob and loadingDialog.
 */
package app.ui.widget

import android.os.Build
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.callback.DisplayUtils
import app.callbacks.MultiActionHandler
import app.callbacks.NavigationViewModel
import app.dialog.LoadingDialogFragment
import app.order.item.SuggestionPopupView
import com.galvara.core.model.privilege.companyinfo.CompanyInfo
import com.galvara.core.model.privilege.companyinfo.UpdateUserCompanyInfoException
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.core.view.SearchSuggestionTextFieldView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The kind selects which observer or listener of the dialog this callback serves.
class CompanyInfoCallback(
    val fragment: CompanyInfoDialogFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val items = obj as List<CompanyInfo>
                // The popup is created on the first results and reused afterwards, so its
                // selection handler is wired only once.
                if (fragment.suggestionPopup == null) {
                    val suggestionPopup = SuggestionPopupView(fragment.requireContext())
                    suggestionPopup.onSelect = MultiActionHandler(fragment, 1)
                    fragment.suggestionPopup = suggestionPopup
                }
                val popupView: SuggestionPopupView? = fragment.suggestionPopup
                if (popupView != null) {
                    val anchorView = fragment.binding.searchSuggestionField
                    // Each company becomes a suggestion row carrying its org ID and display name.
                    val mapped = items.map { companyInfo ->
                        SearchSuggestionItemUI(
                            companyInfo.orgId,
                            companyInfo.orgDisplayName
                        )
                    }
                    val popupBinding = popupView.binding
                    val recyclerView = popupBinding.recyclerView as RecyclerView
                    val adapter = popupView.adapter
                    recyclerView.setAdapter(adapter)
                    adapter.submitList(mapped)
                    val popupWindow = popupView.popup
                    popupWindow.setContentView(popupBinding.root as RecyclerView)
                    popupWindow.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
                    // A popup that is already visible is only resized and moved, and this is
                    // skipped while the anchor is detached. A hidden popup is sized to the anchor
                    // width with wrap-content height (-2) and shown 16dp below the anchor.
                    if (popupWindow.isShowing()) {
                        if (anchorView.isAttachedToWindow()) {
                            popupWindow.setOutsideTouchable(true)
                            popupWindow.update(anchorView, 0, DisplayUtils.dpToPx(16), anchorView.getWidth(), -2)
                        }
                    } else {
                        popupWindow.setWidth(anchorView.getWidth())
                        popupWindow.setHeight(-2)
                        if (Build.VERSION.SDK_INT >= 29) {
                            com.huawei.hms.framework.common.a_2.o(popupWindow)
                        }
                        popupWindow.setOutsideTouchable(true)
                        popupWindow.showAsDropDown(anchorView, 0, DisplayUtils.dpToPx(16), 0)
                        popupWindow.getContentView().restoreDefaultFocus()
                    }
                }
                return
            }
            1 -> {
                // true shows the loading dialog and false dismisses it.
                if (obj as Boolean) {
                    val childFragment = fragment.getParentFragmentManager().findFragmentByTag("loading")
                    // This condition reduces to "no fragment tagged loading exists". Together with
                    // the added and visible checks below, it stops repeated true values from
                    // stacking dialogs.
                    if (!(childFragment != null && childFragment.isAdded()) && childFragment == null) {
                        val loadingDialog: LoadingDialogFragment = fragment.loadingDialog
                        if (!loadingDialog.isAdded() && !loadingDialog.isVisible()) {
                            loadingDialog.show(fragment.getParentFragmentManager().beginTransaction(), "loading")
                        }
                    }
                } else {
                    // Any exception from dismissing is printed and swallowed instead of reaching
                    // the observer.
                    try {
                        fragment.loadingDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            2 -> {
                val destination = obj as UpdateUserCompanyInfoException
                // Both known error kinds produce the same UI and differ only in the message
                // string. Any other value throws NoWhenBranchMatchedException.
                if (destination == UpdateUserCompanyInfoException.EmptyInputException) {
                    fragment.binding.errorMessage.setText(fragment.getString(2132017645))
                    // 0 is View.VISIBLE. The field is also flagged with hasError and given the
                    // error background.
                    fragment.binding.errorLayout.setVisibility(0)
                    val searchField: SearchSuggestionTextFieldView = fragment.binding.searchSuggestionField
                    searchField.hasError = true
                    (searchField.binding.inputContainer as LinearLayout).setBackgroundResource(2131230995)
                } else {
                    if (destination != UpdateUserCompanyInfoException.WrongInputException) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.binding.errorMessage.setText(fragment.getString(2132017646))
                    fragment.binding.errorLayout.setVisibility(0)
                    val searchField: SearchSuggestionTextFieldView = fragment.binding.searchSuggestionField
                    searchField.hasError = true
                    (searchField.binding.inputContainer as LinearLayout).setBackgroundResource(2131230995)
                }
                return
            }
            3 -> {
                // Any Boolean value, true or false, closes the dialog. The cast only rejects
                // values of other types.
                obj as Boolean
                fragment.dismiss()
                return
            }
            else -> {
                val value = obj as String
                // 8 is View.GONE. Every text change clears the shown error and cancels the search
                // that is still pending.
                fragment.binding.errorLayout.setVisibility(8)
                fragment.binding.errorMessage.setText("")
                fragment.searchJob?.cancel(null)
                // At least three characters are needed. For example, "ab" hides the popup, while
                // "abc" may schedule a search.
                if (value.length >= 3) {
                    val viewModel: NavigationViewModel = fragment.getViewModel()
                    // No search is started when the text exactly equals the display name of a
                    // company already held by the view model.
                    val containsResult: Boolean = viewModel.companies.any { it.orgDisplayName == value }
                    if (!containsResult) {
                        // Waits briefly so that fast typing starts only one search.
                        fragment.searchJob = fragment.lifecycleScope.launch {
                            // Because the previous job is cancelled on each change, keystrokes 200
                            // ms apart on "abc" then "abcd" cancel the "abc" job. Only "abcd" is
                            // searched, 500 ms after the last keystroke.
                            delay(500L)
                            fragment.getViewModel().searchCompanies(value)
                        }
                    }
                } else {
                    // The popup is hidden but kept, so it can be reused when the text grows back
                    // to three characters.
                    val popupView: SuggestionPopupView? = fragment.suggestionPopup
                    if (popupView != null) {
                        popupView.popup.dismiss()
                    }
                }
                return
            }
        }
    }
}
