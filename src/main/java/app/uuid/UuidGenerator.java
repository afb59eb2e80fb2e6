/*
 * Sets up a time-ordered UUID factory by filling in a default clock and increment type 0 on the
 * builder when they are absent, then seeding lastUuid from the clock and random bits. Type 0 gives
 * a constant 2^48 increment, type 1 a constant 1, type 2 a random one, and other types 2^48.
 */
package app.uuid;

import app.camera.DataHelper;
import app.uuid.builder.FactoryBuilder;
import app.uuid.core.UuidVersion;
import app.uuid.factory.TimeOrderedFactory;

import java.time.Clock;
import java.util.UUID;
import java.util.function.LongSupplier;

public final class UuidGenerator extends TimeOrderedFactory {

    public final LongSupplier incrementSupplier;
    public UUID lastUuid;
    public final int variant;

    private UuidGenerator(FactoryBuilder builder) {
        super(UuidVersion.VERSION_TIME_ORDERED_EPOCH, builder);
        if ((Clock) builder.clock == null)
            builder.clock = TimeOrderedFactory.DEFAULT_CLOCK;

        Clock clock = this.clock = (Clock) (builder.clock);

        if ((Integer) (builder.incrementType) == null)
            builder.incrementType = 0;

        variant = (Integer) (builder.incrementType);

        if ((Integer) (builder.incrementType) == null)
            builder.incrementType = 0;

        int type = (Integer) (builder.incrementType);

        LongSupplier supplier;
        switch (type) {
            case 0:
                supplier = new ConstantLongSupplier(1);
                break;
            case 1:
                supplier = new ConstantLongSupplier(0);
                break;
            case 2:
                // A builder random source selects the byte-based supplier; otherwise the
                // random-long one is used.
                if ((DataHelper) builder.random != null)
                    supplier = new RandomLongSupplier(builder, 0);
                else
                    supplier = new RandomLongSupplier(builder, 1);
                break;
            default:
                supplier = new ConstantLongSupplier(1);
                break;
        }

        incrementSupplier = supplier;
        // & binds before |, so the millis fill the bits above the low 16 and those 16 come from a
        // random long; for example, millis 1 gives 0x10000 plus the random bits.
        this.lastUuid = this.toUuid(clock.millis() << 16 | random.readLong() & 0xFFFFL,
                random.readLong());
    }

    public UuidGenerator() {
        this(new FactoryBuilder(18));
    }

}
