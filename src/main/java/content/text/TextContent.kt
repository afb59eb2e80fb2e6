/*
 * A text body encoded to bytes once, at construction, using the charset from its content type or
 * else a default.
 */
package content.text

import charsets.CharsetResolver
import encoding.TextEncoder
import media.ContentType
import textutil.CharsetDefaults
import textutil.StringUtils

public class TextContent(
    public val text: String,
    override val contentType: ContentType,
) : BaseContent() {

    public val bytes: ByteArray =
        TextEncoder.encode(text, CharsetResolver.charsetOf(contentType) ?: CharsetDefaults.DEFAULT)

    /**
     * Counts encoded bytes, not characters, so multi-byte text gives more than text.length.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes
    override fun toString(): String = "TextContent[$contentType] \"${StringUtils.truncate(30, text)}\""
}
