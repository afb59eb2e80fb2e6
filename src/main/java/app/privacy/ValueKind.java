/*
 * Lists three value kinds and creates a companion object once, when the enum class initializes.
 */
package app.privacy;

public enum ValueKind {
    ARRAY,
    BOOL,
    INT;

    public static final ValueKindCompanion Companion;

    static {
        ValueKindCompanion valueKindCompanion = new ValueKindCompanion();
        Companion = valueKindCompanion;
    }
}
