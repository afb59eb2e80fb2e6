/*
 * Queues checkout EventMessages in a bounded channel. On construction it starts a
 * CheckoutAnalyticsCollector, built from this object, on the IO dispatcher and collects from it.
 * The channel and the four handlers are internal, so they can be reached from that collector;
 * outside callers use sendEvent.
 */
package app.analytics.checkout

import app.core.mapper.DispatcherProvider
import com.galvara.core.model.analytics.EventMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * This class is responsible for sending subsequent analytics to relevant services
 */
class CheckOutEventCollector(
    private val dispatcherProvider: DispatcherProvider,
    internal val consultationCheckOutEventHandler: ConsultationCheckOutEventHandler,
    internal val prescriptionCheckOutEventHandler: PrescriptionCheckOutEventHandler,
    internal val orderCheckOutEventHandler: OrderCheckOutEventHandler,
    internal val legacyCheckOutEventHandler: LegacyCheckOutEventHandler): CoroutineScope {

    companion object {
        private const val BUFFER_SIZE = 20
    }

    /**
     * Holds up to 20 unread events. With DROP_LATEST a send never waits, so a 21st event that
     * arrives while 20 are pending is discarded.
     */
    internal val eventChannel: Channel<EventMessage> = Channel(BUFFER_SIZE, BufferOverflow.DROP_LATEST)

    init {
        // Must stay below the eventChannel declaration: initializers run in order, so moving it up
        // would start collection before the channel exists.
        launch {
            CheckoutAnalyticsCollector(this@CheckOutEventCollector).collect()
        }
    }

    suspend fun sendEvent(eventMessage: EventMessage) {
        eventChannel.send(eventMessage)
    }

    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.io
}
