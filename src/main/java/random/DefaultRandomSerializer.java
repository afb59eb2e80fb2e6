/*
 * Serialized form of DefaultRandom; readResolve replaces each deserialized copy with
 * Random2.DEFAULT_RANDOM.
 */
package random;

import java.io.Serializable;

public final class DefaultRandomSerializer implements Serializable {
    private static final long serialVersionUID = 0;
    public static final DefaultRandomSerializer INSTANCE = new DefaultRandomSerializer();

    private final Object readResolve() {
        return Random2.DEFAULT_RANDOM;
    }
}
