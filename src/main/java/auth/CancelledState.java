/*
 * CachePolicy subclass; its shared DEFAULT instance is built with flag value 15.
 */
package auth;

import app.core.CachePolicy;

public final class CancelledState extends CachePolicy {
    public static final CancelledState DEFAULT = new CancelledState(15);

    public CancelledState(int flags) {
        super(flags);
    }
}
