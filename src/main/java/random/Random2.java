/*
 * Static setup creates DEFAULT_RANDOM and picks IMPLEMENTATION: N8.a_2 when E8.a_2.a is null or at
 * least 34, otherwise FallbackRandom. nextInt(from, until) is built on the subclass's nextBits and
 * nextInt.
 */
package random;

public abstract class Random2 {
    public static final DefaultRandom DEFAULT_RANDOM;
    public static final JavaRandom IMPLEMENTATION;

    static {
        DefaultRandom defaultRandom = new DefaultRandom();
        DEFAULT_RANDOM = defaultRandom;
        Integer num = E8.a_2.a;
        IMPLEMENTATION = (num == null || num.intValue() >= 34) ? new N8.a_2() : new FallbackRandom();
    }

    public Random2() {
    }

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public abstract int nextInt(int i);

    public int nextInt(int from, int until) {
        int nextBits;
        if (until <= from) {
            Integer valueOf = Integer.valueOf(from);
            Integer valueOf2 = Integer.valueOf(until);
            throw new IllegalArgumentException(("Random range is empty: [" + valueOf + ", " + valueOf2 + ").").toString());
        }
        // Can overflow: from = -1, until = Integer.MAX_VALUE gives Integer.MIN_VALUE, still a
        // power of two, so nextBits(31) covers it.
        int i = until - from;
        if (i > 0 || i == Integer.MIN_VALUE) {
            if (((-i) & i) == i) {
                nextBits = nextBits(31 - Integer.numberOfLeadingZeros(i));
            } else {
                int nextInt2;
                // Rejects draws in the last incomplete block of i values, found when the sum
                // overflows, so each remainder is equally likely.
                do {
                    nextInt2 = nextInt() >>> 1;
                    nextBits = nextInt2 % i;
                } while ((nextInt2 - nextBits) + (i - 1) < 0);
            }
            return from + nextBits;
        } else {
            // The range overflowed i below zero; draw full ints until one lands in range.
            while (true) {
                int nextInt = nextInt();
                if (from <= nextInt && nextInt < until) {
                    return nextInt;
                }
            }
        }
    }

    public Random2(int i) {
    }
}
