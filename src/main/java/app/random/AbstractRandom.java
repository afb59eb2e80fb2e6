/*
 * Adapts a java.util.Random supplied by each subclass to RandomBase. All three operations draw
 * from getRandomSource.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {
    public abstract Random getRandomSource();

    @Override
    public final int nextBits(int bitCount) {
        // The mask yields 0 when bitCount is 0.
        return (-bitCount >> 31) & (getRandomSource().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getRandomSource().nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return getRandomSource().nextInt(until);
    }

    public AbstractRandom() {
        super(0);
    }
}
