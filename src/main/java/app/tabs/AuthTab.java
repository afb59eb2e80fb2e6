/*
 * Four tab constants, each pairing a page position, 0 to 3, with an item id, 10 to 40.
 * AuthTabsAdapter uses the position to pick a fragment and the item id to identify pages. These
 * ids never collide with MainTab's ids, 11 to 41.
 */
package app.tabs;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AuthTab {
    HOME_AUTHENTICATION_REQUIRED(0, 10),
    MY_ACTIVITIES_AUTHENTICATION_REQUIRED(1, 20),
    NOTIFICATIONS_AUTHENTICATION_REQUIRED(2, 30),
    PROFILE_AUTHENTICATION_REQUIRED(3, 40);
    
    private static final EnumEntries<AuthTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final long itemId;
    private final int position;

    /**
     * The first argument is the position and the second is the item id.
     */
    AuthTab(int position, long itemId) {
        this.position = position;
        this.itemId = itemId;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public static EnumEntries<AuthTab> getEntries() {
        return ENTRIES;
    }
}
