/*
 * A scheduled task that writes one ping carrying the two stored payload ints to the connection's
 * writer, passing true as the first argument.
 */
package transport.http2;

import java.io.IOException;

import tasks.ScheduledTask;

public final class PingTask extends ScheduledTask {
  public final Http2Connection connection;
  public final int payload1;
  public final int payload2;

  public PingTask(String name, Http2Connection connection, int payload1, int payload2) {
    super(name, true);
    this.connection = connection;
    this.payload1 = payload1;
    this.payload2 = payload2;
  }

  @Override
  public final long execute() {
    int payload1 = this.payload1;
    int payload2 = this.payload2;

    Http2Connection connection = this.connection;

    try {
      // A write failure is not swallowed: the IOException goes to failConnection, and execute
      // still returns -1L.
      connection.writer.ping(true, payload1, payload2);
    } catch (IOException e) {
      connection.failConnection(e);
    }

    return -1L;
  }
}
