/*
 * Holds a user identifier and an optional client secret as mutable strings.
 */
package com.dravatro.aktivocore.data.models;

public class User {

    private String userId;

    private String clientSecret;

    /**
     * Leaves clientSecret null until setClientSecret is called.
     */
    public User(String userId) {
        this.userId = userId;
    }

    /**
     * Sets both fields at once. The one-argument constructor is the non-deprecated path.
     */
    @Deprecated
    public User(String userId, String clientSecret) {
        this.userId = userId;
        this.clientSecret = clientSecret;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getUserId() {
        return userId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
