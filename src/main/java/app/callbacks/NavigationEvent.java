package app.callbacks;

import app.event.AuthEventMarker;

public abstract class NavigationEvent implements AuthEventMarker {
}
