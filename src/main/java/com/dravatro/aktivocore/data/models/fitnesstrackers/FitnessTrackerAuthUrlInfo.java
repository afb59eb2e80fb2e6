/*
 * Bundles a platform with its authorisation URL and its success and error URLs. Every field is
 * final and set once by the constructor, so an instance does not change.
 */
package com.dravatro.aktivocore.data.models.fitnesstrackers;

/**
 * Where to send the member to authorise a tracker, and the URLs that end the flow.
 */
public class FitnessTrackerAuthUrlInfo {
    private final FitnessTracker.Platform platform;
    private final String authUrl;
    private final String successUrl;
    private final String errorUrl;

    /**
     * The three URLs come as plain strings in the order auth, success, error, with no format or
     * null check.
     */
    public FitnessTrackerAuthUrlInfo(FitnessTracker.Platform platform, String authUrl, String successUrl, String errorUrl) {
        this.platform = platform;
        this.authUrl = authUrl;
        this.successUrl = successUrl;
        this.errorUrl = errorUrl;
    }

    public FitnessTracker.Platform getPlatform() {
        return platform;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getErrorUrl() {
        return errorUrl;
    }
}
