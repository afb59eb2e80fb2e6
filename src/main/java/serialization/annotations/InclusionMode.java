package serialization.annotations;

/**
 * Five inclusion choices; DEFAULT_INCLUSION is what PropertyConfig.include defaults to.
 */
public enum InclusionMode {
    ALWAYS,
    NON_NULL,
    NON_DEFAULT,
    NON_EMPTY,
    DEFAULT_INCLUSION
}
