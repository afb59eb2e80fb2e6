package app.home;

import events.AuthEventMarker;

/**
 * Abstract and empty; it only carries the AuthEventMarker type.
 */
public abstract class BaseResultCollector implements AuthEventMarker {
}
