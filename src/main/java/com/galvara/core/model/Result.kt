/*
 * Models an outcome as one of three states: Progress with no payload, Success with data, or Error
 * with an exception. The helpers below branch on those same three cases. They are declared inside
 * Result as member extensions, so they can be called only where a Result is an implicit receiver,
 * such as inside with(result) { }.
 */
package com.galvara.core.model

sealed class Result<out ResultType> {
    object Progress : Result<Nothing>()

    data class Success<out ResultType>(val data: ResultType) : Result<ResultType>()
    data class Error(val exception: Exception) : Result<Nothing>()

    val isSuccess: Boolean
        get() = this is Success<ResultType>

    val isFailure: Boolean
        get() = this is Error

    val isProgress: Boolean
        get() = this is Progress

    override fun toString(): String {
        return when (this) {
            is Success<ResultType> -> "Success[data=$data]"
            is Error -> "Error[${exception.message}]"
            Progress -> "Progress"
        }
    }

    inline fun <T, U> Result<T>.fold(
        onFailure: (Exception) -> U,
        onProgress: () -> U,
        transform: (T) -> U,
    ): U = when (this) {
        is Success -> transform(data)
        is Error -> onFailure(exception)
        Progress -> onProgress()
    }

    /**
     * Only Success is transformed. Error is rebuilt around the same exception, and Progress passes
     * through unchanged.
     */
    inline fun <T, U> Result<T>.map(
        onSuccess: (T) -> U,
    ): Result<U> = when (this) {
        is Success -> Success(onSuccess(data))
        is Error -> Error(exception)
        Progress -> Progress
    }

    /**
     * These three helpers return the receiver through also, so they can be chained. The cast
     * cannot fail because it follows the matching type test.
     */
    inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> = this.also {
        if (this.isSuccess) action((this as Success<T>).data)
    }

    inline fun <T> Result<T>.onError(action: (Exception) -> Unit): Result<T> = this.also {
        if (this.isFailure) action((this as Error).exception)
    }

    inline fun <T> Result<T>.onProgress(action: () -> Unit): Result<T> = this.also {
        if (this.isProgress) action()
    }

    /**
     * The elvis also applies when the data itself is null. For example, Success(null).successOr(5)
     * returns 5.
     */
    fun <T> Result<T>.successOr(fallback: T): T {
        val successResult: Success<T>? = this as? Success<T>
        return successResult?.data ?: fallback
    }

    inline fun <T, U> Result<T>.successMapOr(onSuccess: (T) -> U, fallback: U): U = when (this) {
        is Success -> onSuccess(data)
        is Error -> fallback
        Progress -> fallback
    }

    /**
     * Progress throws an IllegalStateException that has no message.
     */
    fun <T> Result<T>.successOrThrow(): T {
        return when (this) {
            is Success -> this.data
            is Error -> throw exception
            Progress -> throw IllegalStateException()
        }
    }
}
