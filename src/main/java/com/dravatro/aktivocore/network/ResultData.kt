/*
 * Result is either typed Success data or an Error carrying ErrorData, which fits any ResultData
 * type.
 */
package com.dravatro.aktivocore.network

sealed class ResultData<out T> {
    data class Success<out T>(val data: T) : ResultData<T>()
    data class Error(val errorData: ErrorData) : ResultData<Nothing>()
}
