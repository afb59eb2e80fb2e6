/*
 * A Random2 built on whatever java.util.Random a subclass returns from getRandom.
 */
package random;

import java.util.Random;

public abstract class JavaRandom extends Random2 {
    @Override // random.Random2
    public final int nextBits(int i) {
        int nextInt = getRandom().nextInt();
        // All ones for positive i, zero for 0. i = 0 needs its own branch because a shift by 32
        // shifts nothing. For i = 3, >>> 29 leaves 0 to 7.
        int i10 = (0 - i) >> 31;
        if (i != 0) {
            nextInt >>>= 32 - i;
        } else {
            nextInt = 0;
        }
        return nextInt & i10;
    }

    @Override // random.Random2
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override // random.Random2
    public final int nextInt(int i) {
        return getRandom().nextInt(i);
    }

    public abstract Random getRandom();

    public JavaRandom() {
        super(0);
    }
}
