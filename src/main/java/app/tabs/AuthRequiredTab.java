/*
 * Lists four tabs used by AuthRequiredTabAdapter. Each tab has a zero-based pager position and a
 * distinct item id of 10, 20, 30 or 40, which the adapter reports for its page.
 */
package app.tabs;

import Qa.a_2;

import t1.i;

public enum AuthRequiredTab {
    HOME_AUTHENTICATION_REQUIRED(0, 10L),
    MY_ACTIVITIES_AUTHENTICATION_REQUIRED(1, 20L),
    NOTIFICATIONS_AUTHENTICATION_REQUIRED(2, 30L),
    PROFILE_AUTHENTICATION_REQUIRED(3, 40L);

    private static final a_2 entries = i.i(values());
    /**
     * The ids differ from the positions, so they must not be used as list indexes.
     */
    private final long itemId;
    private final int position;

    AuthRequiredTab(int position, long itemId) {
        this.position = position;
        this.itemId = itemId;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final int getPosition() {
        return this.position;
    }
}
