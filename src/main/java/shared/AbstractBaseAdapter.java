package shared;

import logging.LogSinkBase;

/**
 * Abstract base that combines LogSinkBase with the CompositeBase interface and adds nothing of its
 * own.
 */
public abstract class AbstractBaseAdapter extends LogSinkBase implements CompositeBase {
}
