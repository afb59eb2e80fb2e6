package app.checkout.coupon;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum SaveCardFailureReason {
    SAVE_CARD_FAILURE;

    /**
     * Built once at class initialization from values().
     */
    private static final EnumEntries<SaveCardFailureReason> entries = CommonUtils.createEnumDescriptor(values());

    public static EnumEntries<SaveCardFailureReason> getEntries() {
        return entries;
    }
}
