package app.home;

import app.core.NavigationAction;

/**
 * Abstract and empty; it only carries the NavigationAction type.
 */
public abstract class BaseResultCollector implements NavigationAction {
}
