/*
 * Holds a permission check result: a granted flag, a status code and a message, defaulting to not
 * granted.
 */
package com.dravatro.aktivocore.wrappers

data class GFitPermissionDetails(val status: Boolean = false,
                                 val statusCode : GFitPermissionStatusCode = GFitPermissionStatusCode.NOT_GRANTED,
                                 val message : String = "")
