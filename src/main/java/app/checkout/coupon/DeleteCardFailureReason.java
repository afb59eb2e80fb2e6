package app.checkout.coupon;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum DeleteCardFailureReason {

    DELETE_CARD_FAILURE;

    /**
     * Built once at class initialization from values().
     */
    private static final EnumEntries<DeleteCardFailureReason> entries = CommonUtils.createEnumDescriptor(values());

    public static EnumEntries<DeleteCardFailureReason> getEntries() {
        return entries;
    }
}
