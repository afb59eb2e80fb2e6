/*
 * Stateless navigation action, used through its one static instance.
 */
package app.auth2;

import app.core.NavigationAction;

public final class RateLimitRetry implements NavigationAction {
    public static final RateLimitRetry instance = new RateLimitRetry();
}
