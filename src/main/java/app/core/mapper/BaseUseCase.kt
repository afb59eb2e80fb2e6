/*
 * Converts a subclass's execute outcome (a Result2, a Result or a plain value) into a Result.
 * invoke converts it directly and logs nothing, while asFlow runs execute on context, turns
 * anything thrown into Result.Error and passes each result through a kind 0 ResultFlowCollector,
 * which logs and reports failures.
 */
package app.core.mapper

import com.galvara.core.model.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.Result2
import kotlin.coroutines.CoroutineContext

abstract class BaseUseCase<in P, R>(
    val context: CoroutineContext
) {

    val reporter: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

    /** Subclasses return a Result2<R>, a Result<R> or the plain R. */
    abstract suspend fun execute(parameters: P): Any?

    suspend operator fun invoke(parameters: P): Result<R> = toResult(execute(parameters))

    fun asFlow(parameters: P): Flow<Result<R>> {
        val upstream = flow<Result<R>> { emit(toResult(execute(parameters))) }
            .catch { exception ->
                emit(Result.Error(exception as? Exception ?: Exception(exception)))
            }
            .flowOn(context)
        // Casting the collector to FlowCollector<Any?> lets ResultFlowCollector wrap it, and
        // passing this BaseUseCase as target gives kind 0 the reporter.
        @Suppress("UNCHECKED_CAST")
        return flow { upstream.collect(ResultFlowCollector(this as kotlinx.coroutines.flow.FlowCollector<Any?>, this@BaseUseCase, 0)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toResult(outcome: Any?): Result<R> = when (outcome) {
        is Result2.Success<*> -> Result.Success(outcome.value as R)
        is Result2.Failure -> Result.Error(outcome.exception)
        is Result<*> -> outcome as Result<R>
        else -> Result.Success(outcome as R)
    }
}
