/*
 * Invoked as a one-argument function, it drives BaseDialogFragment2's loading, long-loading and
 * error dialogs by the kind fixed at construction. It returns Unit, except when kind 2 shows the
 * long-loading dialog.
 */
package app.coroutines2

import app.DateStringUtils
import com.galvara.core.model.payment.LongLoadingComponent

/**
 * Behaviour depends on kind: 0 shows the loading dialog with message argument, 1 dismisses it, 2 shows the
 * long-loading dialog from a LongLoadingComponent, 3 dismisses that, and anything else shows an
 * error with argument as extra info.
 */
class LoadingStateHandler(private val fragment: BaseDialogFragment2, private val kind: Int): (Any?)->Any? { override fun invoke(argument: Any?): Any? {
    when (kind) {
        0 -> {
            // The cast sits outside the try, so a non-String argument throws ClassCastException to
            // the caller.
            val message: String = argument as String
            try {
                // An added fragment tagged "loading" means a loading dialog is already up, so it
                // returns early and keeps just one.
                val loadingFragment = fragment.parentFragmentManager.findFragmentByTag("loading")
                if (loadingFragment != null && loadingFragment.isAdded) {
                    return Unit
                }
                // The description is only changed when hasText accepts the message; otherwise the
                // previous text stays.
                if (DateStringUtils.hasText(message)) fragment.loadingDialog.setDescription(
                    message
                )
                // Both checks keep the single reused instance from being shown twice.
                if (!fragment.loadingDialog.isAdded && !fragment.loadingDialog.isVisible) {
                    fragment.loadingDialog.show(
                        fragment.parentFragmentManager.beginTransaction(),
                        "loading"
                    )
                }
            } catch (ignored: IllegalStateException) {
                // show throws IllegalStateException, for example after the state is saved; the
                // dialog is then dismissed, and any failure there is only printed.
                ignored.printStackTrace()
                try {
                    fragment.loadingDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Both branches yield Unit, since dismiss and printStackTrace return Unit.
        1 -> return try {
            fragment.loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        2 -> {
            // A null component skips both setters, and the dialog still shows with its previous
            // texts.
            val component: LongLoadingComponent? = argument as LongLoadingComponent?
            if (component?.title != null && DateStringUtils.hasText(component.title!!)) {
                fragment.longLoadingDialog.setTitle(component.title)
            }
            if (component?.description != null && DateStringUtils.hasText(component.description!!)) {
                fragment.longLoadingDialog.setDescription(component.description)
            }
            // A dialog that is already added is not shown again.
            if (!fragment.longLoadingDialog.isAdded) {
                // show returns the committed transaction id, which becomes the result of invoke.
                return fragment.longLoadingDialog.show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "loadingLongEvent"
                )
            }
        }
        3 -> {
            try {
                fragment.longLoadingDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else -> {
            // A null argument becomes the text "null" through toString in the call below.
            val message: String? = argument as String?
            fragment.displayErrorDialogWithDefaults(
                fragment.getString(com.galvara.healthcare.R.string.whoops),
                fragment.getString(com.galvara.healthcare.R.string.something_went_wrong),
                message.toString(),
                fragment.getString(com.galvara.healthcare.R.string.ok)
            )
        }
    }
    return Unit
}
}
