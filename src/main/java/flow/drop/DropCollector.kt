package flow.drop

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Skips values until the shared counter reaches dropCount, then forwards every value downstream.
internal class DropCollector(
    private val counter: Ref.IntRef,
    private val dropCount: Int,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * With dropCount 2, the first two values only raise the shared counter; the third and later
     * values go downstream.
     */
    public override suspend fun emit(value: Any?) {
        val skipped = this.counter.element
        val limit = this.dropCount
        if (skipped >= limit) {
            return this.downstream.emit(value)
        }
        this.counter.element = skipped + 1
        return Unit
    }
}
