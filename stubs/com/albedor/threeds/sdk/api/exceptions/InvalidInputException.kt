// Stand-in for the 3-D Secure SDK the Omise SDK uses, which no registry here serves.
package com.albedor.threeds.sdk.api.exceptions

/** Thrown when a value handed to the 3-D Secure SDK (such as a config URL) is malformed. */
class InvalidInputException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
