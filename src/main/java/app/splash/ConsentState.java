/*
 * Base navigation action type shared by the two consent outcome singletons.
 */
package app.splash;

import app.core.NavigationAction;

public abstract class ConsentState implements NavigationAction {
}
