/*
 * Request body carrying one device token string to register.
 */
package com.galvara.core.model.firebase

class SetUpTokenRequest(
    val token: String
)
