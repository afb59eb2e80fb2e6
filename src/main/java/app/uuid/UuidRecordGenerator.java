/*
 * A UuidFactory for the given version that adds nothing to its base.
 */
package app.uuid;

import app.uuid.core.UuidVersion;
import app.uuid.factory.UuidFactory;

public final class UuidRecordGenerator extends UuidFactory {

    public UuidRecordGenerator(UuidVersion version) {
        super(version);
    }
}
