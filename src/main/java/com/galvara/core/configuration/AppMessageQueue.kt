/*
 * Buffers app messages in a channel that holds up to 20 items and discards a new message when the
 * buffer is full. sendMessage launches a coroutine on the IO dispatcher to enqueue each message,
 * so it never blocks the caller.
 */
package com.galvara.core.configuration

import app.core.mapper.DispatcherProvider
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

class AppMessageQueue(private val dispatcherProvider: DispatcherProvider) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.ioDispatcher

    private val queue = Channel<AppMessage>(20, BufferOverflow.DROP_LATEST)

    fun sendMessage(message: AppMessage) {
        launch {
            queue.send(message)
        }
    }

    /**
     * receiveAsFlow delivers each message to only one collector, so several subscribers split the
     * messages between them.
     */
    fun subscribe() = queue.receiveAsFlow()
}
