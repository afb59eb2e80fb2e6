/*
 * An integer mode chosen through the constructor decides how emit treats each value, and the three
 * Any? fields change meaning with that mode. The first constructor takes the mode from its caller
 * and stores conversion inputs, which modes 0 and 1 cast back on every emit. The second
 * constructor always sets mode 2 and stores a shared reference, a scope and a flow object. In mode
 * 2 the reference carries state between emits: each emit reads the job left by the previous one
 * and then overwrites it with a new one.
 */
package converter

import ca.B_2
import ca.D_2
import ca.E_2
import ca.j0
import flow.drop.j
import app.init.k
import app.flow.n
import io.ktor.utils.io.p
import java.nio.charset.Charset
import kotlin.jvm.internal.J_2

/**
 * Modes 0 and 1 convert each value with the charset, type and content and emit the result downstream.
 * Mode 2 cancels and joins the previously launched job, then launches an undispatched one for the new value.
 */
class ScopedFlowCollector : j<Any?> {
    val mode: Int
    val downstream: j<Any?>
    val charsetOrJobRef: Any?
    val typeInfoOrScope: Any?
    val contentOrFlow: Any?

    constructor(downstream: j<Any?>, charset: Charset, typeInfo: n8.a_2, content: p, mode: Int) {
        this.mode = mode
        this.downstream = downstream
        charsetOrJobRef = charset
        typeInfoOrScope = typeInfo
        contentOrFlow = content
    }

    /**
     * The reference object comes from the caller and is kept as given, so the job stored in it
     * outlives each emit.
     */
    constructor(
        scopedFlowCollector: J_2<Any?>,
        coroutineScope: B_2,
        flowRepository: n,
        collector: j<Any?>,
    ) {
        mode = 2
        charsetOrJobRef = scopedFlowCollector
        typeInfoOrScope = coroutineScope
        contentOrFlow = flowRepository
        downstream = collector
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val converter = value as f8.j
                val converted = converter.a(charsetOrJobRef as Charset, typeInfoOrScope as n8.a_2, contentOrFlow as p)
                downstream.emit(converted)
            }

            1 -> {
                val converter = value as k
                val converted = converter.b(charsetOrJobRef as Charset, typeInfoOrScope as n8.a_2, contentOrFlow as p)
                downstream.emit(converted)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val jobRef = charsetOrJobRef as J_2<Any?>
                // This is null on the first emit, so cancelling is skipped until a job exists.
                val currentFlow = jobRef.a as j0?
                if (currentFlow != null) {
                    val cause = ga.p("Child of the scoped flow was cancelled")
                    currentFlow.cancel(cause)
                    currentFlow.h()
                }
                // Storing the new job back into the shared reference is what lets the next emit
                // find it and cancel it.
                jobRef.a = E_2.m(
                    typeInfoOrScope as B_2,
                    null,
                    D_2.UNDISPATCHED,
                    ga.k(contentOrFlow as n, downstream, value, null),
                    1,
                )
            }
        }
    }
}
