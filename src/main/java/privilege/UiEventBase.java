package privilege;

import events.AuthEventMarker;

/**
 * Abstract base that makes UI events AuthEventMarker values.
 */
public abstract class UiEventBase implements AuthEventMarker {
}
