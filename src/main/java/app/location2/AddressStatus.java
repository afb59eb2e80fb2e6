package app.location2;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum AddressStatus {
    ADDRESS_UNAVAILABLE;

    private static final EnumEntries $ENTRIES;

    static {
        // Built once from values(), so getEntries returns the same object on every call.
        $ENTRIES = CommonUtils.createEnumDescriptor(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
