package consent

import app.coroutines2.BaseDialogFragment

/**
 * Tells the user that a consent is needed (or was not given): an info dialog with [title],
 * [message] and one button that closes it and runs [onButtonClick].
 */
fun BaseDialogFragment.showRequiredConsentDialog(
    title: String,
    message: CharSequence,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    showInfoDialog(
        title = title,
        description = message,
        buttonText = buttonText,
        retryCallback = onButtonClick,
        dialogTag = "required_consent_dialog"
    )
}
