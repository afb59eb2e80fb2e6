/*
 * Writes an outgoing body to a Java output stream, choosing the method by the body's concrete
 * type, then closes the stream. Writer bodies run in a coroutine that fills a channel, which is
 * then copied to the stream.
 */
package app.transfer

import app.crop.IllegalBranchException
import app.network.AppUtils
import body.EmptyBody
import content.text.ByteArrayBody
import content.text.ChannelBody
import content.text.OutgoingBody
import content.text.WriterBody
import http.FullFileMeta
import io.ktor.utils.io.writer
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

object BodyWriter {
    val types = listOf(
        FullFileMeta.GET,
        FullFileMeta.HEAD,
    )

    suspend fun writeBody(
        content: OutgoingBody,
        out: OutputStream,
        context: CoroutineContext,
    ) {
        // use closes out on every branch, including after the exception in the else branch.
        out.use {
            when (content) {
                is ByteArrayBody -> out.write(content.bytes())
                is ChannelBody -> AppUtils.copyToStream(content.readChannel(), out, Long.MAX_VALUE)
                is WriterBody -> {
                    // The writer coroutine fills the channel in the given context while the next
                    // line drains it, so the copy ends once writeTo finishes.
                    val readChannel = GlobalScope.writer(context) { content.writeTo(channel) }.channel
                    AppUtils.copyToStream(readChannel, out, Long.MAX_VALUE)
                }
                is EmptyBody -> {}
                else -> throw IllegalBranchException(0)
            }
        }
    }
}
