/*
 * Log sink that, when started, prints to standard output each entry copied from the context's
 * entry manager that is younger than threshold milliseconds, formatted through LogFormatter.
 * Stopping only clears the started flag.
 */
package app.log;

import app.format.LogFormatter;

import app.logging.LogSink;
import app.logging.LogSinkBase;

import java.util.ArrayList;

public final class AgedEntryPrinter extends LogSinkBase implements LogSink {
    public long threshold;
    public boolean started;

    public AgedEntryPrinter() {
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void start() {
        started = true;
        // A threshold of zero or less, or a missing context, skips the printing, but started is
        // still set to true.
        if (threshold > 0 && context != null) {
            long now = System.currentTimeMillis();
            for (LogEntry entry : (ArrayList<LogEntry>) context.entryManager.copyEntries()) {
                // Every copied entry must be a LogRecord for this cast. Example: with threshold
                // 5000, an entry 3000 ms old prints and one 5000 ms old does not.
                if (now - ((LogRecord) entry).timestamp < threshold) {
                    StringBuilder sb = new StringBuilder();
                    LogFormatter.appendEntry(sb, entry);
                    System.out.print(sb);
                }
            }
        }
    }

    @Override
    public void stop() {
        started = false;
    }
}
