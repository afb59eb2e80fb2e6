/*
 * Runs a suspending call on a given dispatcher and turns its outcome into a ResultData, so
 * failures come back as values rather than thrown exceptions. safeApiCall sorts a caught Throwable
 * into no-connectivity, HTTP or unknown errors. For HTTP errors it reads the error body and tries
 * to parse it as an ErrorDataSchema to get its message. safeDataCall catches only Exception and
 * reports every failure as UNKNOWN.
 */
package com.dravatro.aktivocore.network

import com.dravatro.aktivocore.exceptions.NoConnectivityException
import com.dravatro.aktivocore.utils.GsonFactory
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T,
): ResultData<T> {
    return withContext(dispatcher) {
        try {
            // Success wraps whatever apiCall returns, including null when T is nullable.
            ResultData.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            when (throwable) {
                is NoConnectivityException -> {
                    ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.NO_INTERNET_ERROR,
                            throwable = throwable,
                            message = throwable.message ?: ""
                        )
                    )
                }

                is HttpException -> {
                    // When there is no response or no error body, the let is skipped and the
                    // UNKNOWN result below is returned.
                    throwable.response()?.errorBody()?.let { errorBody ->
                        try {
                            // This reads the whole body, and an IOException here is printed and
                            // then falls through to the UNKNOWN result.
                            val bodyString = errorBody.bytes()?.let { String(it, Charsets.UTF_8) }
                            val errorSchema = try {
                                // A null Gson, or a null body string that parses to null, leaves
                                // errorSchema null, which gives an empty message.
                                GsonFactory.getGson()
                                    ?.fromJson<ErrorDataSchema>(
                                        bodyString,
                                        ErrorDataSchema::class.java
                                    )
                            } catch (parseException: JsonParseException) {
                                // Body is not the expected JSON: keep the raw body with the HTTP code
                                val code = throwable.code().toString()
                                // For example, a 502 with the plain-text body Bad Gateway fails to
                                // parse and gives code "502" with message "Bad Gateway".
                                ErrorDataSchema(
                                    errorSchema = ErrorSchema(
                                        code = code,
                                        message = bodyString,
                                    )
                                )
                            }

                            val errorResponse =
                                ErrorData(
                                    errorEnum = ErrorEnum.HTTP_CONNECTION_ERROR,
                                    throwable = throwable,
                                    message = errorSchema?.errorSchema?.message ?: ""
                                )
                            // The labelled return leaves the whole withContext block, so the
                            // UNKNOWN fallback runs only when the body was absent or could not be
                            // read.
                            return@withContext ResultData.Error(errorResponse)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // message() is the HTTP status message held by the Retrofit exception, not the
                    // response body.
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.UNKNOWN,
                            throwable = throwable,
                            message = throwable.message()
                        )
                    )
                }

                else -> {
                    ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.UNKNOWN,
                            throwable = throwable,
                            message = throwable.message ?: ""
                        )
                    )
                }
            }
        }
    }
}

suspend fun <T> safeDataCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T,
): ResultData<T> {
    return withContext(dispatcher) {
        try {
            ResultData.Success(apiCall.invoke())
        } catch (throwable: Exception) {
            return@withContext ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.UNKNOWN,
                    throwable = throwable,
                    message = throwable.message ?: ""
                )
            )
        }
    }
}
