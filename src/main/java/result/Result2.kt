package result

/**
 * Outcome of a repository or use-case call: a value on success, the exception on failure.
 * Failure is typed Result2<Nothing>, so one instance fits any Result2<T> through `out` variance.
 */
sealed class Result2<out T> {
    /** The success value; reading it from a Failure throws the failure's exception. */
    val data: T
        get() = when (this) {
            is Success -> value
            is Failure -> throw exception
        }

    /** The success value, or [fallback] on a Failure. */
    fun successOr(fallback: @UnsafeVariance T): T = if (this is Success) value else fallback

    data class Success<out T>(val value: T) : Result2<T>()

    data class Failure(val exception: Exception) : Result2<Nothing>() {
        val error: Exception get() = exception
    }
}

typealias Success<T> = Result2.Success<T>
typealias Failure = Result2.Failure
typealias Result<T> = Result2<T>
typealias FunctionalResults<T> = Result2<T>
typealias ApiResult = Result2<Any?>
typealias NetworkResult<T, E> = Result2<T>
typealias Outcome<T, E> = Result2<T>
