/*
 * Abstract NavigationAction base with no members; EmptyStateHolder extends it.
 */
package app.auth2;

import app.core.NavigationAction;

public abstract class BaseSingleton implements NavigationAction {
}
