/*
 * Abstract base that adds no members to NavigationAction. The event classes in this package extend
 * it.
 */
package app.callbacks;

import app.core.NavigationAction;

public abstract class NavigationEvent implements NavigationAction {
}
