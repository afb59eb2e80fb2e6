/*
 * Drives the company-info dialog from observed ViewModel values and typed text, reading and
 * writing the fragment's binding, popup, loading dialog and search job. Typed text is debounced:
 * each change cancels the pending search job and, for long enough text, starts a new one that
 * calls onQueryChanged after 500 ms. Kind 0 receives suggestion lists from the ViewModel and shows
 * the popup under the search field, creating it once and repositioning it on later lists. The
 * other kinds show or dismiss the loading dialog, show input errors, or close the dialog.
 */
package companyinfo.view

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.R
import app.ui.components.SearchSuggestionView
import app.ui.components.ViewApiCompat
import com.galvara.core.model.privilege.companyinfo.CompanyInfo
import com.galvara.core.model.privilege.companyinfo.UpdateUserCompanyInfoException
import com.galvara.core.model.view.SearchSuggestionItemUI
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Routes one observed or callback value into the dialog's UI; kind picks how value is cast and
 * handled, and a wrong type for that kind throws ClassCastException.
 */
class CompanyInfoCallback internal constructor(
    private val fragment: CompanyInfoDialogFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // 0 gets a suggestion list, 1 a loading flag, 2 an input error, 3 a dismiss signal; every
        // other kind treats value as the search text.
        when(this.kind) {
            0 -> {
                val suggestions = value as List<CompanyInfo>

                // The popup is created on the first list and kept on the fragment, so later lists
                // reuse the same popup.
                if (fragment.suggestionPopup == null) {
                    fragment.suggestionPopup = SearchSuggestionView(fragment.requireContext()).apply {
                        // A picked suggestion fills the search field with its name.
                        onSuggestionSelected = { selectedItem, _ -> fragment.binding.etCompanySearch.setText(selectedItem.itemText) }
                    }
                }
                val suggestionPopup = fragment.suggestionPopup ?: return

                val anchor: View = fragment.binding.etCompanySearch
                // Each CompanyInfo becomes an item keyed by orgId and labelled with
                // orgDisplayName.
                val suggestionUIs = suggestions.map { val id = it.orgId; val name = it.orgDisplayName; SearchSuggestionItemUI(id, name) }

                val binding = suggestionPopup.binding
                (binding.root as RecyclerView).adapter = suggestionPopup.presenter
                suggestionPopup.presenter.submitList(suggestionUIs)
                val popupWindow = suggestionPopup.popup
                popupWindow.contentView = binding.root

                popupWindow.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)

                // An open popup is only repositioned and resized, and only while the anchor is
                // still attached. A closed popup is sized and then shown.
                if (popupWindow.isShowing) {
                    if (anchor.isAttachedToWindow) {
                        popupWindow.isOutsideTouchable = true
                        // The popup sits 0 px across and 16 dp below the anchor, with the anchor's
                        // width and a wrap-content height.
                        popupWindow.update(
                            anchor,
                            0,
                            app.callback.DisplayUtils.dpToPx(16),
                            anchor.width,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                } else {
                    popupWindow.width = anchor.width
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // clipToScreen is applied only on Android 10 (Q) and newer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ViewApiCompat.clipToScreen(popupWindow)
                    }
                    popupWindow.isOutsideTouchable = true
                    popupWindow.showAsDropDown(anchor, 0, app.callback.DisplayUtils.dpToPx(16), Gravity.NO_GRAVITY)
                    popupWindow.contentView.restoreDefaultFocus()
                }
            }

            1 -> {
                val isLoading = value as Boolean

                if (isLoading) {
                    // The dialog is shown only when no fragment holds the "loading" tag and this
                    // fragment's own dialog is neither added nor visible. This keeps a second copy
                    // from appearing.
                    val loadingFragment = fragment.parentFragmentManager.findFragmentByTag("loading")
                    if (loadingFragment?.isAdded != true && loadingFragment == null) {
                        val loadingDialog = fragment.loadingDialog
                        if (!loadingDialog.isAdded && !loadingDialog.isVisible) {
                            loadingDialog.show(fragment.parentFragmentManager.beginTransaction(), "loading")
                        }
                    }
                } else {
                    try {
                        // A different fragment under the "loading" tag is dismissed as well as
                        // this fragment's own dialog. Any exception thrown while dismissing is
                        // printed and then ignored.
                        val restored = fragment.parentFragmentManager.findFragmentByTag("loading") as? DialogFragment
                        if (restored != null && restored !== fragment.loadingDialog) restored.dismiss()
                        fragment.loadingDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            2 -> {
                val errorState = value as UpdateUserCompanyInfoException

                // Both handled cases fill the message, show the error container and give the
                // search field's first view an error border; they differ only in the message
                // string.
                when (errorState) {
                    UpdateUserCompanyInfoException.EmptyInputException -> {
                        fragment.binding.tvErrorMessage.text = fragment.getString(R.string.user_company_info_empty_message)
                        fragment.binding.clContainer.visibility = View.VISIBLE
                        fragment.binding.etCompanySearch.run {
                            binding.firstView.setBackgroundResource(R.drawable.rect_error_border_default) }
                    }
                    UpdateUserCompanyInfoException.WrongInputException -> {
                        fragment.binding.tvErrorMessage.text = fragment.getString(R.string.user_company_info_invalid_message)
                        fragment.binding.clContainer.visibility = View.VISIBLE
                        fragment.binding.etCompanySearch.run {
                            binding.firstView.setBackgroundResource(R.drawable.rect_error_border_default) }
                    }
                }
            }

            3 -> {
                val finished = value as Boolean

                // The dialog is dismissed on every value received, whatever the Boolean is.
                fragment.run { dismiss() }
            }

            else -> {
                val query = value as String
                // Any text change clears a shown error before the new text is judged.
                fragment.binding.clContainer.visibility = View.GONE
                fragment.binding.tvErrorMessage.text = ""
                // Cancelling the pending job means rapid typing sends only the last query.
                fragment.searchJob?.cancel()
                // For example, "ab" dismisses the popup, while "abc" schedules a query unless it
                // equals a suggested name.
                if (query.length >= 3) {
                    // Text equal to a suggested company's display name sends no new query.
                    val suggestedCompany = fragment.viewModel.suggestedCompanies.find { it.orgDisplayName == query }
                    if (suggestedCompany != null) {
                        return
                    }
                    // The job runs in the fragment's lifecycle scope, so it is cancelled along
                    // with the fragment. The 500 ms delay is the debounce window.
                    fragment.searchJob = fragment.lifecycleScope.launch {
                        delay(500)

                        fragment.viewModel.onQueryChanged(query)
                    }
                } else {
                    // Shorter text sends no query and closes any popup that is already open.
                    fragment.suggestionPopup?.popup?.dismiss()
                }
            }
        }
    }

}
