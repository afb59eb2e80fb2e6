package app.review

/** Receives the choice made in the app-review dialog: an action (empty for "later") and where it came from. */
interface ReviewActionCallback {
    fun sheetCallback(action: String, source: String)

    companion object {
        const val ACTION_RATE_US = "rate_us"
    }
}
