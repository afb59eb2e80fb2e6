/*
 * Enumerates three kinds: PROPERTY, BACKING_FIELD and DELEGATE_FIELD.
 */
package kotlin.descriptor;

public enum c_2 {
    PROPERTY,
    BACKING_FIELD,
    DELEGATE_FIELD
}
