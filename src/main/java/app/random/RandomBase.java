/*
 * Base of the random generators. Subclasses supply nextBits and the two single-argument draws, and
 * nextInt(from, until) builds a uniform range draw on top of them. The static block creates
 * Default and picks Base, which DefaultRandom then forwards to.
 */
package app.random;

import modern.ModernRandom;

import platform.SdkVersion;

public abstract class RandomBase {
    public static final AbstractRandom Base;
    public static final DefaultRandom Default;

    public RandomBase() {}

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextInt(int until);

    static {
        Default = new DefaultRandom();
        Integer num = SdkVersion.sdkInt;
        // Below SDK 34 Base is a PlatformRandom; at 34 or above, or when sdkInt is null, it is a
        // ModernRandom.
        Base = (num != null && num.intValue() < 34) ? new PlatformRandom() : new ModernRandom();
    }

    public int nextInt(int from, int until) {
        int nextInt;
        // The method needs until > from; for example, (5, 5) throws with the message "Random range
        // is empty: [5, 5).".
        if (!(until > from)) {
            Integer valueOf = Integer.valueOf(from);
            Integer valueOf2 = Integer.valueOf(until);
            throw new IllegalArgumentException(("Random range is empty: [" + valueOf + ", " + valueOf2 + ").").toString());
        }
        int range = until - from;
        // A non-positive range means the difference overflowed.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // For example, from -2000000000 to 2000000000 gives range -294967296. Full ints are
            // then drawn until one lands in [from, until).
            while (true) {
                int candidate = nextInt();
                if (from <= candidate && candidate < until) {
                    return candidate;
                }
            }
        } else {
            // For a power-of-two range the bits are taken directly: range 8 has 28 leading zeros,
            // so nextBits(3) gives 0 to 7. A range of MIN_VALUE, as in [-2^31, 0), also takes this
            // path with nextBits(31).
            if (((-range) & range) == range) {
                nextInt = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // Each pass reduces a non-negative 31-bit draw mod range and retries when the sum
                // overflows. For example, range 10 with bits 2147483647 gives remainder 7, and
                // 2147483640 + 9 overflows, so that draw is rejected and every remainder stays
                // equally likely.
                while (true) {
                    int bits = nextInt() >>> 1;
                    int remainder = bits % range;
                    if ((range - 1) + (bits - remainder) >= 0) {
                        nextInt = remainder;
                        break;
                    }
                }
            }
            return from + nextInt;
        }
    }

    public RandomBase(int i) {}
}
