/*
 * Stateless AuthEventMarker with no members, reached through its static INSTANCE.
 */
package app.ui.actions;

import events.AuthEventMarker;

public final class PlaceholderProvider implements AuthEventMarker {
    public static final PlaceholderProvider INSTANCE = new PlaceholderProvider();
}
