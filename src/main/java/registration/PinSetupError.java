package registration;

import imaging.ImageLoader;

import kotlin.enums.EnumEntries;

/**
 * There is only one constant. Code that switches over it has just one case.
 */
public enum PinSetupError {
    PIN_MISMATCH;

    private static final EnumEntries<PinSetupError> $ENTRIES = ImageLoader.enumEntries(values());

    public static EnumEntries<PinSetupError> getEntries() {
        return $ENTRIES;
    }
}
