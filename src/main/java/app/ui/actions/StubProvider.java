/*
 * Stateless AuthEventMarker without members, used through its static INSTANCE.
 */
package app.ui.actions;

import events.AuthEventMarker;

public final class StubProvider implements AuthEventMarker {
    public static final StubProvider INSTANCE = new StubProvider();
}
