/*
 * Maps three local domain kinds to byte codes 0, 1 and 2, and finds a constant from its byte.
 */
package app.identifiers;

public enum LocalDomain {
    LOCAL_DOMAIN_PERSON((byte) 0),
    LOCAL_DOMAIN_GROUP((byte) 1),
    LOCAL_DOMAIN_ORG((byte) 2);

    private final byte value;

    LocalDomain(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Linear search over all constants. A byte with no match, such as 3 or -1, returns null.
     */
    public static LocalDomain getLocalDomain(byte value) {
        for (LocalDomain e: LocalDomain.values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return null;
    }
}
