/*
 * Holds the account-disable reply's message, code, return type and data, all as strings.
 */
package com.galvara.core.model.auth

data class DisableAccountResponse(
    val message: String,
    val code: String,
    val returnType: String,
    val data: String
)
