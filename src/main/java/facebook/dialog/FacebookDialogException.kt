package facebook.dialog

/**
 * Represents an error that occurred while invoking a dialog.
 */
class FacebookDialogException
/**
 * Constructs a new instance.
 *
 * @param message
 * The detail message for the exception
 * @param errorCode
 * The dialog error code
 * @param url
 * The url that triggered the error
 */
    (message: String, val errorCode: Int, val url: String) : com.facebook.FacebookException(message) {

    /**
     * Returns A representation of this error in the form of a string.
     */
    override fun toString(): String {
        // Prints one line such as {FacebookDialogException: errorCode: 3, message: Timed out, url:
        // ...}.
        return ("{FacebookDialogException: " + "errorCode: " + errorCode
                + ", message: " + message + ", url: " + url + "}")
    }

    // Fixed version id; changing it stops older serialized instances from being read.
    companion object {

        // For serialization
        private const val serialVersionUID = 1L
    }
}
