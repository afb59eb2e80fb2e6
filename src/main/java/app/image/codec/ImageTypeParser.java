/*
 * A contract for reading an image's orientation from a stream with a supplied ArrayPool, and for
 * reading its Glide ImageType from a stream or a ByteBuffer. Each method may throw IOException.
 */
package app.image.codec;

import com.bumptech.glide.load.ImageHeaderParser;

import pool.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    int getOrientation(InputStream inputStream, ArrayPool byteArrayPool) throws IOException;

    ImageHeaderParser.ImageType getType(InputStream inputStream) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

}
