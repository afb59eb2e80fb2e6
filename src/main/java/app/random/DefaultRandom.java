/*
 * Default generator that forwards every draw to RandomBase.Base, the generator chosen by SDK
 * level, so all DefaultRandom instances share that same Base. It also defines a double draw in [0,
 * 1).
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {
    /**
     * Java serialization calls writeReplace, so a DefaultRandom is written out as the
     * RandomSerialized singleton instead of this object.
     */
    private final Object writeReplace() {
        return RandomSerialized.INSTANCE;
    }

    @Override
    public final int nextBits(int bitCount) {
        return Base.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return Base.nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return Base.nextInt(until);
    }

    @Override
    public final int nextInt(int from, int until) {
        return Base.nextInt(from, until);
    }

    public final double nextDouble() {
        AbstractRandom abstractRandom = Base;
        double result;
        if (Double.isInfinite(1.0d) && Math.abs(0.0d) <= Double.MAX_VALUE && Math.abs(1.0d) <= Double.MAX_VALUE) {
            double nextDouble = abstractRandom.getRandomSource().nextDouble() * ((1.0d / 2) - (0.0d / 2));
            result = 0.0d + nextDouble + nextDouble;
        } else {
            result = 0.0d + abstractRandom.getRandomSource().nextDouble() * 1.0d;
        }
        // A result of 1.0 or more is clamped to the largest double below 1.0, which keeps the
        // range half-open at [0, 1).
        return result >= 1.0d ? Math.nextAfter(1.0d, Double.NEGATIVE_INFINITY) : result;
    }

    public DefaultRandom() {
        super(0);
    }
}
