package app.core.mapper

import com.galvara.core.model.BusinessException
import com.galvara.core.model.Result
import crash.CrashReporter
import logging.Logger
import outcome.Failure
import outcome.Outcome
import outcome.Success
import java.util.concurrent.CancellationException

abstract class ResultUseCase {

    val reporter: CrashReporter = CrashReporter

    abstract suspend fun execute(params: Any?): Outcome<Any?, Exception>

    suspend operator fun invoke(params: Any?): Result<Any?> {
        return when (val result = execute(params)) {
            is Success -> Result.Success(result.value)
            is Failure -> {
                val exception = result.exception
                // Cancellation propagates as a throw rather than becoming a Result.Error, so it is
                // never reported.
                if (exception is CancellationException) throw exception

                // Every other failure is recorded with its original exception, including network
                // errors.
                reporter.recordException(exception)

                when (exception) {
                    is BusinessException -> Logger.logBusinessError("BusinessException: $exception")
                    else -> Logger.logException(exception)
                }

                // Non-cancellation failures are returned as values rather than thrown.
                Result.Error(exception)
            }
        }
    }
}
