/*
 * A Flow whose collect behaviour is chosen by an integer mode fixed at construction, with source
 * cast to match that mode. The secondary constructors fix mode 1 for a list and mode 6 for a
 * builder block; every other mode needs the primary constructor. Modes 0 and 5 route values
 * through ResultWrappingCollector, with wrap modes 0 and 1 respectively. The suppression lets the
 * file use the kotlinx internals AbortFlowException and SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class CollectionFlow(private val source: Any, private val mode: Int) : Flow<Any?> {
    constructor(list: List<*>) : this(source = list, mode = 1)

    constructor(
        builderAction: suspend FlowCollector<Any?>.() -> Unit,
    ) : this(source = builderAction, mode = 6)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val outer = source as CollectionFlow
                // Each upstream value must be a Result2: successes are re-emitted as
                // Result.Success, and a failure ends collection by throwing its error.
                outer.collect(ResultWrappingCollector(collector, 0))
            }

            1 -> {
                val list = source as List<Any?>
                for (item in list) {
                    collector.emit(item)
                }
            }

            2 -> {
                val array = source as Array<Any?>
                for (item in array) {
                    collector.emit(item)
                }
            }

            3 -> {
                // The source object itself is the single emitted value.
                collector.emit(source)
            }

            4 -> {
                // Collection stops early when the downstream collector aborts with this token.
                val token = Any()
                // A fresh token is made on each collect, so only an abort raised for this
                // collection is swallowed here.
                val state = kotlin.jvm.internal.H_2()
                try {
                    (source as fa.x_2<Any?>).collect(fa.g(state, collector, token))
                } catch (e: AbortFlowException) {
                    // An abort owned by a different token belongs to another collection and is
                    // rethrown unchanged.
                    if (e.owner !== token) throw e
                }
            }

            5 -> {
                (source as Flow<Any?>).collect(ResultWrappingCollector(collector, 1))
            }

            else -> {
                // Any mode outside 0 to 5 lands here, including 6 from the builder constructor.
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.block()
                } finally {
                    // Runs in finally so the SafeCollector is released even when the block throws
                    // or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
