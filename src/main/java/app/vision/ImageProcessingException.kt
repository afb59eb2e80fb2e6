package app.vision

/** An image could not be decoded, scaled or written. */
class ImageProcessingException(message: String, cause: Throwable? = null) : Exception(message, cause)
