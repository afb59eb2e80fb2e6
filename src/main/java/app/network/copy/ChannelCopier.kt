/*
 * Lets the bytes of origin be read more than once. The caller whose compare-and-set stores a
 * LazyHolder in content gets that holder's writer channel. Every later caller, and any caller that
 * loses the race, gets a new writer that sends the whole saved body once savedBody completes.
 */
package app.network.copy

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 *
 * 读取数据
 */
class ChannelCopier(val origin: ByteReadChannel) {
    companion object {
         val CONTENT_UPDATER: AtomicReferenceFieldUpdater<ChannelCopier, Any> = AtomicReferenceFieldUpdater.newUpdater(
            ChannelCopier::class.java,
            Any::class.java,
            "content"
        )
    }

    @Volatile
    private var content: Any? = null

    /**
     *
     * 返回读取通道
     */
    fun  getChannel(): ByteReadChannel {
        // A failed origin throws its close cause to every caller before any holder is made or
        // read.
        if (origin.closedCause != null) {
            throw origin.closedCause!!
        }
        var holder = content
        if (holder == null) {
            holder = LazyHolder(this)
            if (CONTENT_UPDATER.compareAndSet(this, null, holder)) {
                return holder.writerJob.value.channel
            }
            holder = content!!
        }
        return GlobalScope.writer {
            channel.writeFully((holder as LazyHolder).savedBody.await())
        }.channel
    }
}
