/*
 * Abstract NavigationAction base with no members; StepMarker extends it.
 */
package app.auth2;

import app.core.NavigationAction;

public abstract class BaseMarker implements NavigationAction {
}
