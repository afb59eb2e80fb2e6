/*
 * Common abstract parent that makes each app event a NavigationAction.
 */
package app.home2;

import app.core.NavigationAction;

public abstract class AppEvent implements NavigationAction {
}
