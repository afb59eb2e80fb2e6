/*
 * Throwable that carries a wrapped cause, an integer error code and a message string.
 */
package com.dravatro.aktivocore.exceptions

class GoogleApiException(
    private val throwable: Throwable,
    private val errorCode: Int,
    private val errorMsg: String
): Throwable() {

    fun cause(): Throwable = throwable

    fun errorCode(): Int = errorCode

    fun message(): String = errorMsg
}
