/*
 * Maps a JSON value to a ByteString of its raw JSON text and back: reading copies the next value's
 * bytes verbatim, and writing emits those bytes unchanged, or a JSON null for null.
 */
package app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.ByteArrayInputStream
import okio.ByteString
import okio.buffer
import okio.source

class ByteStringAdapter : JsonAdapter<ByteString>() {
    override fun fromJson(reader: JsonReader): ByteString? {
        return reader.nextSource().readByteString()
    }

    override fun toJson(
        writer: JsonWriter,
        value: ByteString?,
    ) {
        if (value == null) {
            writer.jsonValue(null)
            return
        }
        val source = ByteArrayInputStream(value.toByteArray()).source()
        val buffer = source.buffer()
        writer.value(buffer)
    }
}
