/*
 * A CachePolicy subclass whose shared DEFAULT instance is built with type 15.
 */
package agreement;

import app.core.CachePolicy;

public final class BufferHolder extends CachePolicy {
    public static final BufferHolder DEFAULT = new BufferHolder(15);

    public BufferHolder(int type) {
        super(type);
    }
}
