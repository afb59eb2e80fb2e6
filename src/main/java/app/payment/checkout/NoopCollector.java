/*
 * A stateless NavigationAction with one shared instance in INSTANCE.
 */
package app.payment.checkout;

import app.core.NavigationAction;

public final class NoopCollector implements NavigationAction {
    public static final NoopCollector INSTANCE = new NoopCollector();
}
