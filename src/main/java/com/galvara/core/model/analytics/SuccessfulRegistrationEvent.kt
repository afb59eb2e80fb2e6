/*
 * Sign-up analytics event with the fixed name sign_up; its Parameter turns the method and user id
 * into a Bundle.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class SuccessfulRegistrationEvent(
    parameter: Parameter
) : AnalyticEvent<SuccessfulRegistrationEvent.Parameter>(parameter) {

    override val name: String
        get() {
            return "sign_up"
        }

    /**
     * Only value, not the constant name, is sent; FACEBOOK goes out as fb.
     */
    enum class Method(val value: String) {
        PHONE_NUMBER("phone"),
        FACEBOOK("fb"),
        APPLE_ID("apple");
    }

    data class Parameter(
        val method: Method,
        val userId: Int
    ) {
        fun toBundle(): Bundle {
            return bundleOf(
                "method" to method.value,
                "userId" to userId
            )
        }
    }
}
