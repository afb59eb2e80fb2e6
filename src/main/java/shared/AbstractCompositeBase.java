package shared;

import logging.LogSinkBase;

/**
 * Abstract base that combines LogSinkBase with CompositeBase and declares no members.
 */
public abstract class AbstractCompositeBase extends LogSinkBase implements CompositeBase {
}
