/*
 * Names one notification of one user and the read state to apply to it, as a plain holder of three
 * values set at construction and changeable through setters.
 */
package com.dravatro.aktivocore.data.models.queries;

public class MarkNotificationReadQuery {
    private String userId;
    private String notificationId;
    /**
     * Boolean accessors follow bean naming: isRead returns this field and setRead writes it.
     */
    private boolean isRead;

    public MarkNotificationReadQuery(String userId, String notificationId, boolean isRead){
        this.userId = userId;
        this.notificationId = notificationId;
        this.isRead = isRead;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
