package app.error

import java.nio.charset.MalformedInputException

/**
 * Custom exception class for decode error.
 */
class InputDecodeException(override val message: String) : MalformedInputException(0)
