/*
 * An Http2Task whose sendRefusedStream closes the given writer with ErrorCode.REFUSED_STREAM and a
 * null second argument.
 */
package transport.http2;

import java.io.IOException;

public final class RefusedStreamHandler extends Http2Task {
  @Override
  public final void sendRefusedStream(Http2Writer writer) throws IOException {
    writer.close(ErrorCode.REFUSED_STREAM, null);
  }
}
