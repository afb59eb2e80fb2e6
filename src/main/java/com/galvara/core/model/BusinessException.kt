/*
 * Open unchecked exception meant for subclassing; the String constructor passes its argument as
 * the message, not as a cause.
 */
package com.galvara.core.model

open class BusinessException : RuntimeException {
    constructor() : super()
    constructor(cause: String) : super(cause)
}
