/*
 * Supplies a random long plus one: type 0 draws four bytes through the builder's random delegate,
 * and other types take the upper 32 bits of a random long.
 */
package app.uuid;

import app.camera.DataHelper;
import app.common.EmptyHolderFactory;
import app.uuid.builder.FactoryBuilder;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.IntFunction;
import java.util.function.LongSupplier;

public final class RandomLongSupplier implements LongSupplier {

    public final int type;
    public final FactoryBuilder builder;

    public RandomLongSupplier(FactoryBuilder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final long getAsLong() {
        switch (type) {
            case 0:
                return 1L + EmptyHolderFactory.bytesToLong(
                        0,
                        4,
                        (byte[]) ((IntFunction) ((DataHelper) builder.random).delegate).apply(4)
                );
            default:
                if (builder.random == null) {
                    // With no builder random source, ThreadLocalRandom is used. >>> 32 keeps the
                    // unsigned upper half, so results run from 1 to 2^32; for example, nextLong of
                    // -1 gives 4294967296.
                    return (ThreadLocalRandom.current().nextLong() >>> 32) + 1L;
                }
                return (((DataHelper) builder.random).readLong() >>> 32) + 1L;
        }
    }

}
