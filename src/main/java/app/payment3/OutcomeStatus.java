/*
 * A two-value outcome, SUCCESS or FAILED, whose getEntries returns a list built once from
 * values().
 */
package app.payment3;

public enum OutcomeStatus {
    SUCCESS,
    FAILED;

    private static final kotlin.enums.EnumEntries<OutcomeStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OutcomeStatus> getEntries() {
        return $ENTRIES;
    }
}
