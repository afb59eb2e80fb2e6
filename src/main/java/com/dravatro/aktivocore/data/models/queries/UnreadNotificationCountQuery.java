/*
 * Holds only the user id for an unread-notification count request, with no paging values, unlike
 * AllNotificationsListQuery.
 */
package com.dravatro.aktivocore.data.models.queries;

public class UnreadNotificationCountQuery {
    private String userId;

    public UnreadNotificationCountQuery(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
