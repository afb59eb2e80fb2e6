package com.galvara.payment.ui

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.coroutines2.BaseDialogFragment

/** Shows the base loading dialog while [show] is true and dismisses it otherwise. */
fun BaseDialogFragment.displayOnProgress(show: Boolean) {
    if (show) {
        if (!loadingDialog.isAdded && !loadingDialog.isVisible) {
            loadingDialog.show(parentFragmentManager.beginTransaction(), "loading")
        }
    } else {
        val restored = parentFragmentManager.findFragmentByTag("loading") as? DialogFragment
        if (restored != null && restored !== loadingDialog) restored.dismiss()
        if (loadingDialog.isAdded) loadingDialog.dismiss()
    }
}

/** One-button alert built from string resources. */
fun BaseDialogFragment.displayAlertDialog(@StringRes title: Int, @StringRes message: Int, @StringRes positive: Int) {
    showErrorDialog(title = title, description = message, buttonText = positive, tag = "alert-$title")
}
