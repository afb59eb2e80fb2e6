package app.checkout.coupon;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum PaymentChannelFailureReason {
    NOT_EXIST;

    /**
     * Built once at class initialization from values().
     */
    private static final EnumEntries<PaymentChannelFailureReason> entries = CommonUtils.createEnumDescriptor(values());

    public static EnumEntries<PaymentChannelFailureReason> getEntries() {
        return entries;
    }
}
