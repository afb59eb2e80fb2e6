package app.ui.theme;

import enums.EnumEntryList;

import imaging.ImageLoader;

public enum Edge {

    START,
    END;

    /**
     * Built once from values(), in declaration order: START, then END.
     */
    private static final EnumEntryList entries = ImageLoader.toEntries(values());


    public static EnumEntryList getEntries() {
        return entries;
    }
}
