/*
 * Holds a Lazy whose value is fixed when it is built, so getValue returns it unchanged and
 * isInitialized is always true; SafePublicationLazy serializes itself as one.
 */
package app.common3;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    public final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    public String toString() {
        return String.valueOf(getValue());
    }
}
