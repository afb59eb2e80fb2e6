/*
 * Lists the two error reasons a SendEmailState can carry; entries is an EnumEntries list built
 * once from values().
 */
package activity.detail.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderErrorReason {
    AddressRejected,
    Other;

    private static final EnumEntries<OrderErrorReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OrderErrorReason> getEntries() {
        return entries;
    }
}
