/*
 * Lists the kinds of address error, of which there is one, plus a static entries list.
 */
package app.geocode;

import kotlin.enums.EnumEntries;

import t1.i;

public enum AddressErrorType {
    ADDRESS_UNAVAILABLE;

    private static final EnumEntries ENTRIES = i.i(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
