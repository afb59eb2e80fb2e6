/*
 * A contract for testing whether an input is handled and for decoding it into a sized Resource.
 */
package app.image.codec;

import engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object obj, int width, int height, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
