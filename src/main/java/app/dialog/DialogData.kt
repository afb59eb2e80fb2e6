package app.dialog

/**
 * Data class representing the content of a dialog.
 *
 * @property title The title of the dialog.
 * @property message The message content of the dialog.
 * @property positiveButtonText Text for the positive button, may be null.
 * @property negativeButtonText Text for the negative button, may be null.
 */
data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
)
