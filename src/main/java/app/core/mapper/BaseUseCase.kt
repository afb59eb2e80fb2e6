package app.core.mapper

import com.galvara.core.model.Result
import crash.CrashReporter
import flows.mapToResult
import flows.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import outcome.Outcome
import kotlin.coroutines.CoroutineContext

abstract class BaseUseCase(
    val context: CoroutineContext
) {

    val reporter: CrashReporter = CrashReporter

    abstract suspend fun execute(params: Any?): Outcome<Any?, Exception>

    suspend fun asFlow(params: Any?): Flow<Any?> {
        val upstream = execute(params)
            .toFlow()
            .mapToResult()
            .catch { exception ->
                emit(Result.Error(exception as? Exception ?: Exception(exception)))
            }
            .flowOn(context)
        // flowOn applies only upstream, so the reporting collector runs in the caller's context.
        return flow { upstream.collect(ResultFlowCollector(this, this@BaseUseCase, 0)) }
    }
}
