/*
 * Mutable parameter holder for a paged notifications request: a user id plus a page size and an
 * offset, all changeable through setters.
 */
package com.dravatro.aktivocore.data.models.queries;

public class AllNotificationsListQuery {
    private String userId;
    /**
     * No range check; zero or negative values pass through as given.
     */
    private int pageSize;
    private int offset;

    public AllNotificationsListQuery(String userId, int pageSize, int offset) {
        this.userId = userId;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
