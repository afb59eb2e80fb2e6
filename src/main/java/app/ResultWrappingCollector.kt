/*
 * Flow collector that adapts values before passing them downstream. Wrap mode 0 turns each Result2
 * success into Result.Success and throws a failure's error, which ends collection. Every other
 * mode drops nulls and forwards all other values unchanged.
 */
package app

import result.Result2
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

class ResultWrappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val wrapMode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (wrapMode) {
            0 -> {
                // In wrap mode 0 any value that is not a Result2 fails here with a
                // ClassCastException.
                val result = value as Result2<*>
                when (result) {
                    is Result2.Success<*> -> downstream.emit(Result.Success(result.value))
                    is Result2.Failure -> throw result.error
                }
            }

            else -> {
                if (value != null) downstream.emit(value)
            }
        }
    }
}
