package app.phone;

import app.common.CommonUtils;

public enum FieldStatus {
    BLANK,
    INVALID,
    PASS;

    /**
     * Built once from values(), so entries follow declaration order: BLANK, INVALID, PASS.
     */
    private static final enums.EnumEntries $ENTRIES = CommonUtils.createEnumDescriptor(values());

    public static enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
