/*
 * Discards a stream's pending data. execute skips byteCount bytes of the stored buffer, resets
 * streamId with ErrorCode.CANCEL through the connection's writer, then removes the stream from
 * connection.streams while holding the connection's lock. An IOException from any step is caught
 * and ends the task quietly, leaving the later steps undone.
 */
package transport.http2;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import tasks.ScheduledTask;

public final class DiscardDataTask extends ScheduledTask {
  public final Http2Connection   connection;
  public final int               streamId;
  public final Buffer            source;
  public final int               byteCount;

  public DiscardDataTask(
          String name,Http2Connection connection  ,int streamId,
          Buffer source,int byteCount, boolean inFinished) {
    super(name,true);
    this.connection = connection;
    this.streamId = streamId;
    this.source = source;
    this.byteCount = byteCount;
  }

  @Override
  public final long execute() {
    try {
      // Explicitly read the data; we don't care about the result.
      SharedInstanceHolder holder = connection.holder;
      BufferedSource source = this.source;
      // This throws NullPointerException if the holder is null, before any bytes are skipped.
      holder.getClass();
      source.skip(byteCount);

      connection.writer.rstStream(streamId,ErrorCode.CANCEL);

      // This is the same lock RemoveStreamTask takes when it removes a stream.
      synchronized (connection) { connection.streams.remove(streamId); }
    } catch (IOException e) {
    }
    return -1L;
  }
}
