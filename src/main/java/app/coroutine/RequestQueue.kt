package app.coroutine

import app.core.mapper.DispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import retrofit2.Response

class RequestQueue(
    dispatcherProvider: DispatcherProvider,
) {
    private val requests = Channel<
        Pair<suspend () -> Response<*>, CompletableDeferred<Response<*>>>>(Channel.BUFFERED)

    init {
        // Requests run one after another, each limited to five minutes
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // A single consumer runs queued blocks strictly one at a time. A timeout or exception
            // fails only that caller's deferred result, and the loop continues.
            requests.consumeEach { (block, deferred) ->
                try {
                    // 5 * 60_000 ms = 300000 ms, five minutes.
                    val response = withTimeout(5 * 60_000) {
                        block()
                    }
                    deferred.complete(response)
                } catch (ex: Exception) {
                    deferred.completeExceptionally(ex)
                }
            }
        }
    }

    suspend fun submit(
        block: suspend () -> Response<*>,
    ): Response<*> {
        val deferred = CompletableDeferred<Response<*>>()
        // Suspends while the buffer is full.
        requests.send(
            Pair(
                block, 
                deferred
            )
        )
        return deferred.await()
    }
}
