package app.glide.load;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import pools.BufferPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/*
 * Interface for parsing image headers.
 */
public interface ImageHeaderParser {
    
    /*
     * Returns the orientation of the image read from the given stream.
     *
     * @param is The InputStream to read image data from.
     * @param byteArrayPool A pool of buffers used while parsing.
     * @throws IOException If an error occurs while reading from the stream.
     */
    int getOrientation(InputStream is, BufferPool byteArrayPool) throws IOException;
    
    /*
     * Returns the orientation of the image held in the given buffer.
     *
     * @param byteBuffer The buffer to read image data from.
     * @param byteArrayPool A pool of buffers used while parsing.
     * @throws IOException If an error occurs while reading from the buffer.
     */
    int getOrientation(ByteBuffer byteBuffer, BufferPool byteArrayPool) throws IOException;
    
    /*
     * Returns the type of the image data provided by the given stream.
     *
     * @param is The InputStream to read the image type from.
     * @throws IOException If an error occurs while reading from the stream.
     */
    ImageHeaderParser$ImageType getType(InputStream is) throws IOException;
    
    /*
     * Returns the type of the image data held in the given buffer.
     *
     * @param byteBuffer The buffer to read image data from.
     * @throws IOException If an error occurs while reading from the buffer.
     */
    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;
    
    /*
     * Returns whether the image data in the given stream has alpha.
     *
     * @param is The InputStream to read the alpha header data from.
     * @param byteArrayPool A pool of buffers used while parsing.
     * @throws IOException If an error occurs while reading from the stream.
     */
    boolean hasAlpha(InputStream is, 
    BufferPool byteArrayPool) throws IOException;
    
    /*
     * Returns whether the image data in the given buffer has alpha.
     *
     * @param byteBuffer The buffer to read image data from.
     * @param byteArrayPool A pool of buffers used while parsing.
     * @throws IOException If an error occurs while reading from the buffer.
     */
    boolean hasAlpha(ByteBuffer byteBuffer, BufferPool byteArrayPool) throws IOException;
}
