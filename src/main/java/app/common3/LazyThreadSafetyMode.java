package app.common3;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

/**
 * Constant order sets the ordinals that index the LazyModeMapping table.
 */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries<LazyThreadSafetyMode> ENTRIES = CommonUtils.createEnumDescriptor(values());

    public static EnumEntries<LazyThreadSafetyMode> getEntries() {
        return ENTRIES;
    }
}
