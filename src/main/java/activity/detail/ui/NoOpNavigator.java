package activity.detail.ui;

import app.core.NavigationAction;

/**
 * Stateless singleton NavigationAction that declares no members of its own.
 */
public final class NoOpNavigator implements NavigationAction {
    public static final NoOpNavigator INSTANCE = new NoOpNavigator();
    /** Sent when the activity detail screen was opened without a reference code. */
    public static final NoOpNavigator MissingRefCode = INSTANCE;
}
