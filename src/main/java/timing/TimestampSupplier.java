/*
 * A LongSupplier subtype that declares no members of its own.
 */
package timing;

import java.util.function.LongSupplier;

public interface TimestampSupplier extends LongSupplier {
}
