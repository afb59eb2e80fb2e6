/*
 * Abstract base for events such as CloseEvent, each usable as a NavigationAction.
 */
package app.webapp;

import app.core.NavigationAction;

public abstract class WebEvent implements NavigationAction {
}
