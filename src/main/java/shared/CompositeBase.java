package shared;

import logging.LogSink;
import logging.LogSource;

/**
 * Interface that joins LogSink and LogSource into one type without declaring anything new.
 */
public interface CompositeBase extends LogSink, LogSource {
}
