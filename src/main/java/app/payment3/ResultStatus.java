/*
 * A two-value result status, SUCCESS or FAILED, whose getEntries returns a list built once from
 * values().
 */
package app.payment3;

public enum ResultStatus {
    SUCCESS,
    FAILED;

    private static final kotlin.enums.EnumEntries<ResultStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ResultStatus> getEntries() {
        return $ENTRIES;
    }
}
