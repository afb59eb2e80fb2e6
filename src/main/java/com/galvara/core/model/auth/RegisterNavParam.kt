/*
 * Navigation arguments for the two registration paths, phone number or Facebook, each parcelable
 * and tagged with an AccountType its subclass sets.
 */
package com.galvara.core.model.auth

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

sealed class RegisterNavParam(@Json(name = "__type") val type: AccountType) : Parcelable {

    @Parcelize
    data class RegisterWithPhoneNumberParam(
        val sessionId: String,
        val phoneNumber: String,
        val validatedOtpToken: String?
    ) : RegisterNavParam(AccountType.PHONE_NUMBER)

    @Parcelize
    data class RegisterWithFacebookParam(
        val validatedOidcToken: String,
    ) : RegisterNavParam(AccountType.FACEBOOK)
}
