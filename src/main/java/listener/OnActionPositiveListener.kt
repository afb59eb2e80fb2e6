package listener

/** Told when the user takes a dialog's positive action. */
fun interface OnActionPositiveListener {
    fun onActionPositive()
}
