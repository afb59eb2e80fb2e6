package app.tabs;

import Qa.a_2;

import t1.i;

public enum FilterType {
    /**
     * position must equal the entry's index in FilterTabAdapter.filters, or createFragment builds
     * the wrong page.
     */
    ALL(0),
    APPOINTMENT(1),
    ORDER(2);

    private static final a_2 entries = i.i(values());
    private final int position;

    FilterType(int position) {
        this.position = position;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final int getPosition() {
        return this.position;
    }
}
