/*
 * Copies a ktor ByteReadChannel into the channel of a writer coroutine and reports the running
 * byte count to a ProgressCallback. It also unwraps nested CancellationExceptions to reach the
 * underlying cause. The copy borrows one buffer from ChannelPools.bufferPool and returns it when
 * the writer ends, whether the copy finished or failed.
 */
package app.io.copy

import app.io.pool.ChannelPools
import app.pool.ArrayPool
import app.progress.ProgressCallback
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

val bufferPoolA = ArrayPool<ByteArray>(5)
val bufferPoolB = ArrayPool<ByteArray>(5)
val bufferPoolC = ArrayPool<ByteArray>(5)
val bufferPoolD = ArrayPool<ByteArray>(5)
val bufferPoolE = ArrayPool<ByteArray>(5)

fun ByteReadChannel.copyWithProgress(
    context: CoroutineContext,
    contentLength: Long?,
    progressCallback: ProgressCallback
): ByteReadChannel = GlobalScope.writer(context) {
    val buffer = ChannelPools.bufferPool.borrow()
    var totalBytes = 0L
    try {
        while (!isClosedForRead) {
            val read = readAvailable(buffer)
            if (read > 0) {
                channel.writeFully(buffer, 0, read)
                totalBytes += read
                progressCallback.onProgress(totalBytes, contentLength)
            }
        }
        val closedCause = closedCause
        // Passing on the source's closed cause makes readers of the returned channel see the same
        // error, or a normal close when the cause is null.
        channel.close(closedCause)
        // report once for an empty body that finished without error
        if (closedCause == null && totalBytes == 0L) {
            progressCallback.onProgress(totalBytes, contentLength)
        }
    } finally {
        ChannelPools.bufferPool.recycle(buffer)
    }
}.channel

fun Throwable.unwrapCancellationException(): Throwable {
    var cause: Throwable = this
    // Walks down the cause chain while it is a CancellationException. For example, a
    // CancellationException wrapping an IOException yields the IOException.
    while (cause is CancellationException) {
        // A cause that refers to itself would loop forever, so the original throwable is returned
        // instead.
        if (cause == cause.cause) {
            return this
        }
        cause = cause.cause ?: return this
    }
    return cause
}
