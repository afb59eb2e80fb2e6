/*
 * Throwable for Google Fit permission failures, carrying the wrapped cause, an error code, a
 * message, a boolean permission status and a GFitPermissionStatusCode, each read back through its
 * own accessor.
 */
package com.dravatro.aktivocore.exceptions

import com.dravatro.aktivocore.wrappers.GFitPermissionStatusCode

class GoogleFitPermissionException(
    private val throwable: Throwable,
    private val errorCode: Int,
    private val errorMsg: String,
    private val permissionStatus: Boolean,
    private val statusCode: GFitPermissionStatusCode
) : Throwable() {

    fun cause(): Throwable = throwable

    fun errorCode(): Int = errorCode

    fun message(): String = errorMsg

    fun permissionStatus(): Boolean = permissionStatus

    fun statusCode(): GFitPermissionStatusCode = statusCode
}
