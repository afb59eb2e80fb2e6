/*
 * The three outcomes a Google Fit permission check can report through GFitPermissionDetails.
 */
package com.dravatro.aktivocore.wrappers

enum class GFitPermissionStatusCode{
    GRANTED,
    NOT_GRANTED,
    GRANTED_WITH_API_ERROR
}
