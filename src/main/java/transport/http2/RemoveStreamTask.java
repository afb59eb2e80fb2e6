/*
 * A scheduled task that removes streamId from the connection's streams while holding the
 * connection's lock.
 */
package transport.http2;

import tasks.ScheduledTask;

public final class RemoveStreamTask extends ScheduledTask{
    public final Http2Connection connection;
    public final int             streamId;

    public RemoveStreamTask(
            String name,Http2Connection connection,int streamId,ErrorCode errorCode) {
        super(name, true);

        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final long execute() {
        SharedInstanceHolder holder = connection.holder;
        // This fails with NullPointerException if the holder is null, before the stream is
        // removed.
        holder.getClass();

        synchronized (connection) {connection.streams.remove(streamId); }

        return -1L;
    }
}
