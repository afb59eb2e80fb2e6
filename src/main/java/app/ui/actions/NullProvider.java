/*
 * Stateless AuthEventMarker with no members, shared through its static INSTANCE.
 */
package app.ui.actions;

import events.AuthEventMarker;

public final class NullProvider implements AuthEventMarker {
    public static final NullProvider INSTANCE = new NullProvider();
}
