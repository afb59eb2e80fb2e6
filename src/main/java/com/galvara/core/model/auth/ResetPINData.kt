/*
 * Holds a reset-PIN result for either the email or the phone channel. Both variants override
 * forgotPasswordToken, so callers can read the token through the sealed base without checking the
 * channel.
 */
package com.galvara.core.model.auth

sealed class ResetPINData(open val forgotPasswordToken: String) {

    data class ResetPINViaEmail(
        val maskedEmail: String,
        val expiredInMinute: Int,
        override val forgotPasswordToken: String
    ) : ResetPINData(forgotPasswordToken)

    data class ResetPINViaPhoneNumber(
        val maskedPhoneNumber: String,
        val expiredInMinute: Int,
        override val forgotPasswordToken: String

    ) : ResetPINData(forgotPasswordToken)

}
