/*
 * A two-value payment status, SUCCESS or FAILED, whose getEntries returns a list built once from
 * values().
 */
package app.payment3;

public enum PaymentStatus {
    SUCCESS,
    FAILED;

    private static final kotlin.enums.EnumEntries<PaymentStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PaymentStatus> getEntries() {
        return $ENTRIES;
    }
}
