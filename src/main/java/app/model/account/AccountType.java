/*
 * Two account kinds, USER and SUBSCRIPTION, both tagged as TypeMarker. getEntries returns the
 * enum-entries list built once from values() when the class loads.
 */
package app.model.account;

import app.consistency.TypeMarker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountType implements TypeMarker {
    USER,
    SUBSCRIPTION;

    public static EnumEntries<AccountType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<AccountType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
