/*
 * Login analytics event with the fixed name login and no parameters.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class UserLoginEvent(
    parameter: Parameter
) : AnalyticEvent<UserLoginEvent.Parameter>(parameter) {
    override
    val name: String
        get() {
            return "login"
        }

    class Parameter {
        /**
         * Returns an empty Bundle, so the event carries only its name.
         */
        fun toBundle(): Bundle {
            return bundleOf()
        }
    }
}
