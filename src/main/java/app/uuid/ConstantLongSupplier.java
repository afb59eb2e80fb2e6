/*
 * Supplies a fixed long: 1 for type 0 and 2^48 (1L << 48) for any other type.
 */
package app.uuid;

import java.util.function.LongSupplier;

public final class ConstantLongSupplier implements LongSupplier {

    public final int type;

    public ConstantLongSupplier(int type) {
        this.type = type;
    }

    @Override
    public final long getAsLong() {
        switch (type) {
            case 0:
                return 1L;
            default:
                return 281474976710656L;
        }
    }

}
