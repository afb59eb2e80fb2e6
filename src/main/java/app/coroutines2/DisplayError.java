/*
 * Shared supertype of the error-display states, making each usable as a NavigationAction.
 */
package app.coroutines2;

import app.core.NavigationAction;

public abstract class DisplayError implements NavigationAction {
}
