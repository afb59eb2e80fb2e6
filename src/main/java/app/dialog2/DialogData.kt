/*
 * Holds a dialog's title and message, with button labels that may be null.
 */
package app.dialog2

data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
