/*
 * A Random2 that forwards nextBits and the no- and one-argument nextInt to the shared
 * Random2.IMPLEMENTATION. It serializes as DefaultRandomSerializer.INSTANCE, so reading it back
 * yields Random2.DEFAULT_RANDOM instead of a new copy.
 */
package random;

import java.io.Serializable;

public final class DefaultRandom extends Random2 implements Serializable {
    /**
     * Java serialization calls this and writes the serializer singleton in place of this object.
     */
    private final Object writeReplace() {
        return DefaultRandomSerializer.INSTANCE;
    }

    @Override // random.Random2
    public final int nextBits(int i) {
        return Random2.IMPLEMENTATION.nextBits(i);
    }

    @Override // random.Random2
    public final int nextInt() {
        return Random2.IMPLEMENTATION.nextInt();
    }

    @Override // random.Random2
    public final int nextInt(int i) {
        return Random2.IMPLEMENTATION.nextInt(i);
    }

    @Override // random.Random2
    public final int nextInt(int from, int until) {
        throw null;
    }

    // Random double in [0.0, 1.0).
    public final double nextDouble() {
        JavaRandom implementation = Random2.IMPLEMENTATION;
        double value;
        if (Double.isInfinite(1.0) && Math.abs(0.0) <= Double.MAX_VALUE && Math.abs(1.0) <= Double.MAX_VALUE) {
            double next = implementation.getRandom().nextDouble();
            double two = 2;
            double half = (1.0 / two - 0.0 / two) * next;
            value = 0.0 + half + half;
        } else {
            value = 0.0 + implementation.getRandom().nextDouble() * 1.0;
        }
        // Clamps a result of 1.0 or more to the largest double below 1.0, keeping the upper bound
        // exclusive.
        if (value >= 1.0) {
            return Math.nextAfter(1.0, Double.NEGATIVE_INFINITY);
        }
        return value;
    }

    public DefaultRandom() {
        super(0);
    }
}
