/*
 * CachePolicy subclass; its shared DEFAULT instance is built with flag value 14.
 */
package auth;

import app.core.CachePolicy;

public final class TimeoutState extends CachePolicy {
    public static final TimeoutState DEFAULT = new TimeoutState(14);

    public TimeoutState(int flags) {
        super(flags);
    }
}
