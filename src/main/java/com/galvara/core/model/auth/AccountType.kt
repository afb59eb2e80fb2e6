/*
 * Maps each login account kind to the navigation parameter type string it carries.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep

@Keep
enum class AccountType(val type: String) {
    PHONE_NUMBER("LoginNavParamType.PhoneNumber"),
    FACEBOOK("LoginNavParamType.Facebook"),
}
