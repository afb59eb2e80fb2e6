package com.galvara.payment.ui

import androidx.annotation.StringRes
import app.coroutines2.BaseDialogFragment

/** Shows the base loading dialog while [show] is true and dismisses it otherwise. */
fun BaseDialogFragment.displayOnProgress(show: Boolean) {
    if (show) {
        if (!loadingDialog.isAdded && !loadingDialog.isVisible) {
            loadingDialog.show(parentFragmentManager.beginTransaction(), "loading")
        }
    } else if (loadingDialog.isAdded) {
        loadingDialog.dismiss()
    }
}

/** One-button alert built from string resources. */
fun BaseDialogFragment.displayAlertDialog(@StringRes title: Int, @StringRes message: Int, @StringRes positive: Int) {
    showErrorDialog(title = title, description = message, buttonText = positive, tag = "alert-$title")
}
