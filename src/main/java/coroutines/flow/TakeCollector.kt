/*
 * Discards the first limit values by counting them in the shared counter, then forwards each later
 * value to downstream.
 */
package coroutines.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TakeCollector(
    val counter: Ref.IntRef,
    val limit: Int,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // With limit = 2, the values a, b, c, d deliver only c and d. The counter keeps its count
        // across emit calls.
        if (counter.element < limit) {
            counter.element++
        } else {
            downstream.emit(value)
        }
    }
}
