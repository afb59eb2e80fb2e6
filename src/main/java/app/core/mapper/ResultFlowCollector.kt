/*
 * Wraps a downstream collector and, depending on kind, checks or changes each value before
 * forwarding it. Kind 0 logs and reports failed Results using the reporter of the BaseUseCase held
 * in target. Kinds 1 to 3 treat target as a Ref holding a caught throwable, a running index or a
 * started flag, and the second constructor always builds kind 3.
 */
package app.core.mapper

import com.galvara.core.model.BusinessException
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import logging.Logger
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

// kind 0: reports failed results of a BaseUseCase, 1: stores the thrown error in an ObjectRef,
// 2: emits values with their index, 3: emits START once the count becomes positive.
class ResultFlowCollector : FlowCollector<Any?> {
    val downstream: FlowCollector<Any?>
    val target: Any?
    val kind: Int

    constructor(downstream: FlowCollector<Any?>, target: Any?, kind: Int) {
        this.downstream = downstream
        this.target = target
        this.kind = kind
    }

    constructor(started: Ref.BooleanRef, downstream: FlowCollector<Any?>) {
        this.downstream = downstream
        this.target = started
        this.kind = 3
    }

    /**
     * Any kind other than 0, 1 or 2 takes the start-once path, which expects the value to be a
     * Number.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            val result: Result<Any> = value as Result<Any>
            if (result.isFailure) {
                val e: Throwable = (result as Result.Error).exception
                // Cancellation is rethrown instead of being logged or reported, so that result is
                // never emitted downstream.
                if (e is CancellationException) throw e
                val baseUseCase = target as BaseUseCase<*, *>
                when (e) {
                    is NetworkException -> {
                        // NetworkException subtypes not listed here are neither logged nor
                        // reported but are still emitted.
                        when (e) {
                            is NetworkException.EmptyBodyException,
                            is NetworkException.ClientErrorException,
                            is NetworkException.GatewayTimeOutException,
                            is NetworkException.NetworkTimeOutException,
                            is NetworkException.RateLimitErrorException,
                            is NetworkException.ServerErrorException,
                            is NetworkException.UnknownErrorException -> {
                                val message = e.toString()
                                Logger.logNetworkError(message)
                                // This records a new Throwable carrying only the message, not the
                                // original exception.
                                baseUseCase.reporter.recordException(Throwable(message))
                            }
                        }
                    }
                    is BusinessException -> {
                        Logger.logBusinessError("BusinessException: $e")
                        baseUseCase.reporter.recordException(e)
                    }
                    else -> {
                        Logger.logException(e)
                        baseUseCase.reporter.recordException(e)
                    }
                }
            }
            downstream.emit(result)
        }

        1 -> {
            try {
                downstream.emit(value)
            } catch (t: Throwable) {
                (target as Ref.ObjectRef<Throwable?>).element = t
                throw t
            }
        }

        2 -> {
            val counter = target as Ref.IntRef
            // Post-increment emits the count before adding one. Once the count passes
            // Int.MAX_VALUE it wraps to Int.MIN_VALUE, so the next emit throws.
            val index = counter.element++
            if (index < 0) throw ArithmeticException("Index overflow has happened")
            downstream.emit(IndexedValue(index, value))
        }

        else -> {
            emitStartOnce((value as Number).toInt())
        }
    }

    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val started = target as Ref.BooleanRef
            // The flag is set before emitting, so START goes out at most once, and zero or
            // negative counts never set it.
            if (!started.element) {
                started.element = true
                downstream.emit(SharingCommand.START)
            }
        }
    }
}
