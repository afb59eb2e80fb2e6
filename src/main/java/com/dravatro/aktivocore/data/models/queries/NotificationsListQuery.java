/*
 * Describes one page of a user's notifications: a starting offset, a page size and a read filter.
 * getPageSize substitutes a default when no size was given.
 */
package com.dravatro.aktivocore.data.models.queries;

public class NotificationsListQuery {
    private String userId;
    private int offset;
    private int pageSize;
    private boolean isRead;


    public NotificationsListQuery(String userId, int offset, int pageSize, boolean isRead){
        this.userId = userId;
        this.offset = offset;
        this.pageSize = pageSize;
        this.isRead = isRead;
    }

    public int getOffset() {
        return offset;
    }

    public int getPageSize() {
        // A stored size of 0, which is also the int default, reads back as 10, so setPageSize(0)
        // also yields 10. Any other value, including a negative one, is returned as stored.
        if(pageSize == 0)
            return 10;
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
