/*
 * Event that carries a phone OTP session and compares by value. Two events are equal exactly when
 * their sessions are equal by the session's own equals, and both the hash and the string form come
 * from the session alone.
 */
package app.auth2

import com.galvara.core.model.auth.PhoneOTPSession

class PhoneVerificationEvent(
    val phoneOtpSession: PhoneOTPSession
) : BaseSingleton() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVerificationEvent) return false

        if (phoneOtpSession != other.phoneOtpSession) return false

        return true
    }

    override fun hashCode(): Int {
        return phoneOtpSession.hashCode()
    }

    override fun toString(): String {
        return "OnSuccessPhoneVerification(phoneOtpSession=$phoneOtpSession)"
    }
}
