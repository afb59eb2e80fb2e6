/*
 * Copies the origin of a ChannelCopier into the writer scope's channel chunk by chunk, keeping
 * every chunk in a Buffer as well. When origin ends cleanly, the buffered bytes complete the
 * LazyHolder's savedBody, which ChannelCopier.getChannel awaits in order to replay them. Any
 * failure, including a close cause left on origin, completes savedBody exceptionally and is then
 * rethrown.
 */
package app.network.copy

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.core.writePacket
import io.ktor.utils.io.readPacket
import io.ktor.utils.io.writePacket
import kotlinx.io.Buffer
import kotlinx.io.readByteArray

internal class ChannelCopyCoroutine(
    val copier: ChannelCopier,
    val responseHandler: LazyHolder
) {

    suspend fun run(scope: WriterScope) {
        val buffer = Buffer()
        try {
            while (!copier.origin.isClosedForRead) {
                if (copier.origin.availableForRead == 0) {
                    copier.origin.awaitContent(1)
                }
                val packet = copier.origin.readPacket(copier.origin.availableForRead)
                try {
                    if (!scope.channel.isClosedForWrite) {
                        // peek writes a copy and leaves packet intact, so the same bytes still
                        // reach the buffer below.
                        scope.channel.writePacket(packet.peek())
                        scope.channel.flush()
                    }
                } catch (e: Exception) {
                    // 写入副本失败时忽略，继续缓存数据
                }
                buffer.writePacket(packet)
            }
            copier.origin.closedCause?.let { throw it }
            responseHandler.savedBody.complete(buffer.readByteArray())
        } catch (cause: Throwable) {
            responseHandler.savedBody.completeExceptionally(cause)
            throw cause
        }
    }
}
