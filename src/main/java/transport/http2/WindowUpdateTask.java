/*
 * A scheduled task that sends a window update of increment for streamId through the connection's
 * writer.
 */
package transport.http2;

import java.io.IOException;

import tasks.ScheduledTask;

public final class WindowUpdateTask extends ScheduledTask {
  public final Http2Connection connection;
  public final int     streamId;
  public final long    increment;

  public WindowUpdateTask(
          String name,Http2Connection connection, int streamId, long increment) {
    super(name, true);

    this.connection = connection;
    this.streamId = streamId;
    this.increment = increment;
  }

  @Override
  public final long execute() {
    Http2Connection connection = this.connection;

    try {
      // As in PingTask, an IOException here goes to failConnection rather than being swallowed;
      // execute returns -1L either way.
      connection.writer.windowUpdate(streamId,increment);
    } catch (IOException e) {
      connection.failConnection(e);
    }

    return -1L;
  }
}
