package serialization.annotations;

/**
 * Three typing choices; PropertyConfig.typing defaults to DEFAULT_TYPING.
 */
public enum TypingMode {
    DYNAMIC,
    STATIC,
    DEFAULT_TYPING;
}
