/*
 * Maps each OrderErrorReason ordinal to a switch case number, AddressRejected to 1 and Other to 2,
 * and ignores a NoSuchFieldError for an absent constant.
 */
package activity.detail.ui;

public abstract class ErrorReasonMap {
    public static final int[] $SwitchMap$activity$detail$ui$OrderErrorReason;

    static {
        int[] iArr = new int[OrderErrorReason.values().length];
        try {
            iArr[OrderErrorReason.AddressRejected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[OrderErrorReason.Other.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$activity$detail$ui$OrderErrorReason = iArr;
    }
}
