/*
 * Three query categories, each mapped to the string that getQuery returns.
 */
package app.query;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueryType {
    ALL("All"),
    CONSULTATION("Consultation"),
    ORDER("Order");

    private final String query;

    QueryType(String query) {
        this.query = query;
    }
    public String getQuery() {
        return query;
    }
    /**
     * Built once from values(), so getEntries returns the same cached list on every call.
     */
    private static final EnumEntries<QueryType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<QueryType> getEntries() {
        return $ENTRIES;
    }
}
