/*
 * Names four fixed UUID constants and finds the constant for a given UUID. The four values share
 * the second long and differ only in the first.
 */
package app.identifiers;

import java.util.UUID;

public enum Namespace {
    NAMESPACE_DNS(
            new UUID(0x6ba7b8109dad11d1L, 0x80b400c04fd430c8L)),
    NAMESPACE_URL(
            new UUID(0x6ba7b8119dad11d1L, 0x80b400c04fd430c8L)),
    NAMESPACE_OID(
            new UUID(0x6ba7b8129dad11d1L, 0x80b400c04fd430c8L)),
    NAMESPACE_X500(
            new UUID(0x6ba7b8149dad11d1L, 0x80b400c04fd430c8L));

    private final UUID value;

    Namespace(UUID value) {
        this.value = value;
    }

    public UUID getValue() {
        return value;
    }

    /**
     * Uses equals, so a different UUID object with the same bits still matches. A null or unknown
     * UUID returns null.
     */
    public static Namespace getNamespace(UUID value) {
        for (Namespace e: Namespace.values()) {
            if (e.getValue().equals(value)) {
                return e;
            }
        }
        return null;
    }
}
