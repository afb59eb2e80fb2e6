/*
 * Turns a RequestPhoneOtp into a UiOtp that carries only its refCode.
 */
package com.galvara.core.model.auth

import com.galvara.core.model.UiOtp

object RequestPhoneOtpToUiOtpMapper {
    fun map(from: RequestPhoneOtp) = UiOtp(from.refCode)
}
