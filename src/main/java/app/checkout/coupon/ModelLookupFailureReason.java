package app.checkout.coupon;

import app.common.CommonUtils;

import kotlin.enums.EnumEntries;

/**
 * Reordering constants changes ordinal() values and the order of getEntries().
 */
public enum ModelLookupFailureReason {
    NOT_EXIST,
    MODEL_TYPE_MISMATCH,
    LIST_EMPTY;

    private static final EnumEntries<ModelLookupFailureReason> entries = CommonUtils.createEnumDescriptor(values());

    public static EnumEntries<ModelLookupFailureReason> getEntries() {
        return entries;
    }
}
