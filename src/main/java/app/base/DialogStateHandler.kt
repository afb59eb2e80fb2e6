/*
 * Repeats the fragment's loading, long-loading and error dialog logic against a BaseFragment,
 * working on the loadingDialog and longLoadingDialog that fragment exposes. Show paths update text
 * only when it passes isValid, and hide paths print and swallow any dismiss failure.
 */
package app.base

import app.text.isValid
import com.galvara.core.model.payment.LongLoadingComponent

/** Shows and dismisses the loading, long-loading and error dialogs of a [BaseFragment]. */
class DialogStateHandler(private val fragment: BaseFragment) {

    fun showLoading(message: String) {
        try {
            // Returns early when any fragment under the "loading" tag is already added, whoever
            // added it.
            val existing = fragment.parentFragmentManager.findFragmentByTag("loading")
            if (existing != null && existing.isAdded) return
            val valid = isValid(message)
            val dialog = fragment.loadingDialog
            if (valid) {
                dialog.setDescription(message)
            }
            if (!dialog.isAdded && !dialog.isVisible) {
                dialog.show(fragment.parentFragmentManager.beginTransaction(), "loading")
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from show, such as a commit after state is saved, is
            // printed, then a dismiss is tried with its own failure swallowed.
            e.printStackTrace()
            try {
                fragment.loadingDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun hideLoading() {
        try {
            fragment.loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLongLoading(component: LongLoadingComponent?) {
        if (component != null) {
            val title = component.title
            // A null component or an invalid text keeps the dialog's previous title or
            // description.
            if (title != null && isValid(title)) {
                fragment.longLoadingDialog.setTitle(component.title)
            }
        }
        if (component != null) {
            val description = component.description
            if (description != null && isValid(description)) {
                fragment.longLoadingDialog.setDescription(component.description)
            }
        }
        // Shows only when not already added, so a repeat call just refreshes the title and
        // description.
        if (!fragment.longLoadingDialog.isAdded) {
            fragment.longLoadingDialog.show(fragment.parentFragmentManager.beginTransaction(), "loadingLongEvent")
        }
    }

    fun hideLongLoading() {
        try {
            fragment.longLoadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showError(message: String?) {
        // message is String?, so a null message becomes the text "null" through Kotlin's toString
        // and appears as the subtitle.
        fragment.displayErrorDialog(
            title = fragment.getString(2132017866),
            description = fragment.getString(2132017865),
            subtitle = message.toString(),
            buttonText = fragment.getString(2132017406),
        )
    }
}
