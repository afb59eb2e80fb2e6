/*
 * Base type for privilege screen events, which as NavigationActions can be passed to
 * dispatchAction.
 */
package app.privilege;

import app.core.NavigationAction;

public abstract class PrivilegeUiEvent implements NavigationAction {
}
