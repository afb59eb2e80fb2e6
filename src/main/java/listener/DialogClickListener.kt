package listener

/** Told when the user takes a dialog's positive action. */
fun interface DialogClickListener {
    fun onClick()
}
