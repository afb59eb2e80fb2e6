/*
 * Malformed-input error with a custom message and input length 0.
 */
package app.decode

import java.nio.charset.MalformedInputException

class DecodeException(override val message: String) : MalformedInputException(0)
