/*
 * Emits a Throwable as Result.Error, first wrapping it in an Exception when it is not already one.
 */
package app

import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

class ErrorToResultFunction {
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        if (error is Exception) {
            collector.emit(Result.Error(error))
        } else {
            collector.emit(Result.Error(Exception(error)))
        }
    }
}
