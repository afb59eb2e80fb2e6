/*
 * Carries a failure's category, cause and message; apiEnum and paginationError are var, so they
 * can be set after construction.
 */
package com.dravatro.aktivocore.network

data class ErrorData(
    val errorEnum: ErrorEnum,
    val throwable: Throwable,
    val message: String,
    var apiEnum: ApiEnum = ApiEnum.NONE,
    var paginationError: Boolean = false,
)
