/*
 * Records whether authentication went through the login path or the register path.
 */
package com.galvara.core.configuration

enum class AuthenticationSource {
    LOGIN, REGISTER,
}
