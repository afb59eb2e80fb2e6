/*
 * Exception that forwards a message and a possibly null cause to its superclass.
 */
package converter

class MessageCauseException(
    message: String,
    cause: Throwable?,
) : Q8.a_2(message, cause)
