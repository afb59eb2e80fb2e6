/*
 * One log event holding a level, tag, optional source and throwable, stamped with the wall-clock
 * time in milliseconds at creation. toString reports the highest level found across this record
 * and the records in children, then the source and tag. equals and hashCode use only level and
 * tag, so records that differ in source, throwable or timestamp still compare equal.
 */
package app.log;

import java.util.ArrayList;

public final class LogRecord implements LogEntry {
    public static final ArrayList<LogEntry> children = new ArrayList<>(0);
    public final int level;
    public final String tag;
    public final Object source;
    public final Throwable throwable;
    public final long timestamp;

    // Maps the caller's code (1, 2, other) onto the levels INFO (0), WARN (1), ERROR (2)
    public LogRecord(int level, String tag, Object source) {
        this(level == 1 ? 0 : (level == 2 ? 1 : 2), tag, source, null);
    }

    /**
     * Stores level unchanged, unlike the three-argument constructor, which remaps it first.
     */
    public LogRecord(int level, String tag, Object source, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.source = source;
        this.throwable = throwable;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Starts from this record's level and raises it to any higher child level while holding this
     * object's lock. For example, level 0 with a child at level 2 gives 2.
     */
    public synchronized int maxLevel() {
        int m = this.level;
        synchronized (this) {
            for (LogEntry child : this.children) {
                m = Math.max(m, ((LogRecord) child).level);
            }
            return m;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LogRecord logRecord = (LogRecord) o;

        if (level != logRecord.level) return false;
        return tag != null ? tag.equals(logRecord.tag) : logRecord.tag == null;

    }

    @Override
    public int hashCode() {
        // Mixes level and tag the same way equals compares them, and a null tag adds 0, so records
        // that are equal hash the same.
        int result = 31 + level;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int l = maxLevel();
        // A level outside 0 to 2 appends no label, so the text then begins with the source part or
        // a space.
        switch (l) {
            case 0:
                sb.append("INFO");
                break;
            case 1:
                sb.append("WARN");
                break;
            case 2:
                sb.append("ERROR");
                break;
        }
        if (source != null) {
            sb.append(" in ");
            sb.append(source);
            sb.append(" -");
        }
        sb.append(" ").append(tag);
        if (throwable != null) {
            sb.append(" ").append(throwable);
        }
        return sb.toString();
    }
}
