package app.common3;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

/**
 * Values in declared order, also exposed as an EnumEntries list.
 */
public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries<Severity> ENTRIES = CommonUtils.createEnumDescriptor(values());

    public static EnumEntries<Severity> getEntries() {
        return ENTRIES;
    }
}
