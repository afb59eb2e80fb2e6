package privilege;

import app.core.NavigationAction;

/**
 * Abstract base that makes UI events NavigationAction values.
 */
public abstract class UiEventBase implements NavigationAction {
}
