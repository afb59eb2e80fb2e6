/*
 * Abstract base with no members of its own, marking subclasses as NavigationAction.
 */
package app.payment.checkout;

import app.core.NavigationAction;

public abstract class BaseModel implements NavigationAction {
}
