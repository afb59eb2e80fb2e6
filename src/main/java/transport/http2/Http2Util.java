/*
 * Computes how many bytes of a frame's payload remain once padding is removed.
 */
package transport.http2;

import java.io.IOException;

public abstract class Http2Util {

  public static int remainingAfterPadding(int length,int flags,int padding) throws IOException {
    if ((flags & 0x8) != 0) length--; // subtract the padding length field

    // With flags 0x8, length 10 first drops to 9 for the pad-length byte; padding 3 then gives 6,
    // while padding 10 throws.
    if (padding > length) throw new IOException(
            "PROTOCOL_ERROR padding " + padding + " > remaining length " + length);
    return length-padding;
  }
}
