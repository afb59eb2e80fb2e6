/*
 * Turns a subclass's Result2 into a Result, passing success values through. Each failure's
 * exception is recorded with Crashlytics, logged by type and returned as Result.Error.
 */
package app.core.mapper

import com.galvara.core.model.BusinessException
import com.galvara.core.model.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import result.Failure
import result.Success
import java.util.concurrent.CancellationException

abstract class ResultUseCase<in P, R> {

    val reporter: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

    /** Returns a Result2<R>. */
    abstract suspend fun execute(params: P): result.Result2<R>

    suspend operator fun invoke(params: P): Result<R> {
        return when (val result = execute(params)) {
            is Success -> Result.Success(result.value)
            is Failure -> {
                val exception = result.exception
                // Cancellation propagates instead of becoming Result.Error, so it is neither
                // reported nor logged.
                if (exception is CancellationException) throw exception

                // Unlike ResultFlowCollector, this records every other failure with its original
                // exception, network ones included.
                reporter.recordException(exception)

                when (exception) {
                    is BusinessException -> Logger.logBusinessError("BusinessException: $exception")
                    else -> Logger.logException(exception)
                }

                Result.Error(exception)
            }
        }
    }
}
