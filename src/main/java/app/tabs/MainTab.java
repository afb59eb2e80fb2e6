/*
 * Four main tabs, each pairing a page position, 0 to 3, with an item id, 11 to 41, used by
 * MainTabsAdapter.
 */
package app.tabs;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MainTab {
    HOME(0, 11),
    MY_ACTIVITIES(1, 21),
    NOTIFICATIONS(2, 31),
    PROFILE(3, 41);

    private static final EnumEntries<MainTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final long itemId;
    private final int position;

    /**
     * The first argument, named id, is stored as the position, not as the item id.
     */
    private MainTab(int id, long itemId) {
        this.position = id;
        this.itemId = itemId;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public static EnumEntries<MainTab> getEntries() {
        return ENTRIES;
    }
}
