package app.listener

/** Receives the two button taps of a confirmation dialog; the dialog itself does not close. */
interface DialogButtonListener {
    fun onConfirmButtonClicked()

    fun onCancelButtonClicked()
}
