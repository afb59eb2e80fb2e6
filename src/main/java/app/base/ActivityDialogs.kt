package app.base

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows a message dialog over this activity: [title] and [message], a [positiveText] button that runs
 * [onPositive], and, when [negativeText] is given, a second button that runs [onNegative].
 */
fun Activity.showDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes negativeText: Int?,
    @StringRes positiveText: Int,
    onPositive: (() -> Unit)?,
    onNegative: (() -> Unit)?,
) {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
    if (negativeText != null) builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
    builder.show()
}
