/*
 * Name-and-phone holder whose empty-string defaults allow construction with no arguments.
 */
package com.galvara.core.model.auth

data class UserProfileInfo(
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = ""
)
