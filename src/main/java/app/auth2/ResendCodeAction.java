/*
 * A stateless NavigationAction shared through its single INSTANCE.
 */
package app.auth2;

import app.core.NavigationAction;

public final class ResendCodeAction implements NavigationAction {
   public static final ResendCodeAction INSTANCE = new ResendCodeAction();
}
