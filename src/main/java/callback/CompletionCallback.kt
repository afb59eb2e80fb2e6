package callback

/**
 * Runs [delegate] when a multi-field entry (such as the six OTP digit fields) is complete.
 */
class CompletionCallback(val delegate: () -> Unit)
