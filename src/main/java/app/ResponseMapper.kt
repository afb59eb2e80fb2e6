/*
 * Turns Retrofit responses into NetworkResult values, mapping a successful body to Success and any
 * other outcome to a NetworkException subtype chosen by status code. toResult expects a Gson
 * JsonElement body and singles out rate limiting and gateway timeouts. toStringResult reads a raw
 * ResponseBody into text and maps failures only by status range. Wherever an exception is built,
 * the error body is read to text, with "Unknown Error" when there is none.
 */
package app

import com.google.gson.JsonElement
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.exception.NetworkException.ClientErrorException
import com.galvara.core.model.exception.NetworkException.EmptyBodyException
import com.galvara.core.model.exception.NetworkException.GatewayTimeOutException
import com.galvara.core.model.exception.NetworkException.RateLimitErrorException
import com.galvara.core.model.exception.NetworkException.ServerErrorException
import com.galvara.core.model.exception.NetworkException.UnknownErrorException
import okhttp3.ResponseBody
import result.Failure
import result.NetworkResult
import result.Success
import retrofit2.Response

/**
 * A 2xx status with a null body still fails, as EmptyBodyException. A non-null body that is not a
 * JsonElement makes the cast throw ClassCastException.
 */
fun Response<*>.toResult(): NetworkResult<JsonElement?, NetworkException> = if (isSuccessful) {
    body()?.let {
        Success(it as JsonElement?)
    } ?: run {
        Failure(let {
            EmptyBodyException(
                it.code(),
                it.message(),
                it.errorBody()?.string() ?: "Unknown Error"
            )
        })
    }
} else {
    // Branch order matters: 429 is tested inside the 4xx branch, and 504 comes before the 5xx
    // range, so 504 becomes GatewayTimeOutException while 500 or 503 becomes ServerErrorException.
    // Unsuccessful statuses outside 400..599, such as 302, fall through to UnknownErrorException.
    when (code()) {
        in 400..499 -> {
            if (code() == 429) {
                Failure(let {
                    RateLimitErrorException(
                        it.code(),
                        it.message(),
                        it.errorBody()?.string() ?: "Unknown Error"
                    )
                })
            } else {
                Failure(let {
                    ClientErrorException(
                        it.code(),
                        it.message(),
                        it.errorBody()?.string() ?: "Unknown Error"
                    )
                })
            }
        }
        504 -> {
            Failure(
                let {
                    // The error body can be read only once.
                    val errorBody = it.errorBody()?.string() ?: "Unknown Error"
                    // The error body text fills both the message and the body arguments, so the
                    // response's status message is not used for this exception.
                    GatewayTimeOutException(
                        it.code(), errorBody,
                        errorBody
                    )
                }
            )
        }
        in 500..599 -> {
            Failure(
                let {
                    val errorBody = it.errorBody()?.string() ?: "Unknown Error"
                    ServerErrorException(
                        it.code(), errorBody,
                        errorBody
                    )
                }
            )
        }
        else -> {
            Failure(let {
                UnknownErrorException(
                    it.code(),
                    it.message(),
                    it.errorBody()?.string() ?: "Unknown Error"
                )
            })
        }
    }
}

/**
 * The body is read once with string(). An empty string still counts as Success; only a null body
 * gives EmptyBodyException.
 */
fun Response<*>.toStringResult(): NetworkResult<String, NetworkException> = if (isSuccessful) {
    val responseBody = body() as ResponseBody?
    responseBody?.string()?.let {
        Success(it)
    } ?: run {
        Failure(let {
            EmptyBodyException(
                it.code(),
                it.message(),
                it.errorBody()?.string() ?: "Unknown Error"
            )
        })
    }
} else {
    // Unlike toResult, 429 lands in ClientErrorException and 504 in ServerErrorException, because
    // no special cases come before the ranges.
    when (code()) {
        in 400..499 -> {
            Failure(let {
                ClientErrorException(
                    it.code(),
                    it.message(),
                    it.errorBody()?.string() ?: "Unknown Error"
                )
            })
        }
        in 500..599 -> {
            Failure(
                let {
                    // The error body can be read only once.
                    val errorBody = it.errorBody()?.string() ?: "Unknown Error"
                    ServerErrorException(
                        it.code(), errorBody,
                        errorBody
                    )
                }
            )
        }
        else -> {
            Failure(let {
                UnknownErrorException(
                    it.code(),
                    it.message(),
                    it.errorBody()?.string() ?: "Unknown Error"
                )
            })
        }
    }
}
