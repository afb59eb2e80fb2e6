package app.phone;

import app.common.CommonUtils;

public enum PinStatus {
    PIN_MISMATCH;

    /**
     * Built once from values(). With one constant, it holds only PIN_MISMATCH.
     */
    private static final enums.EnumEntries $ENTRIES = CommonUtils.createEnumDescriptor(values());

    public static enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
