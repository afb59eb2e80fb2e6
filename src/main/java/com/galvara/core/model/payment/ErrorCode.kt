/*
 * Wraps a raw error code string for mapping into dialogue state.
 */
package com.galvara.core.model.payment

data class ErrorCode(val errorCode: String)
