/*
 * Bundles a user id, a challenge id and a map of extra key-value fields into one parameter object.
 * The fields are package-private, so code in the same package can read them without the getters.
 */
package com.dravatro.aktivocore.data.models.queries;

import java.util.HashMap;

public class ChallengeEnrollQuery {

    String userId;
    String challengeId;
    /**
     * The constructor and setBodyMap store the caller's map itself, not a copy, so later changes
     * to that map show through getBodyMap.
     */
    HashMap<String, Object> bodyMap;

    public ChallengeEnrollQuery(String userId, String challengeId, HashMap<String, Object> bodyMap){
        this.userId = userId;
        this.challengeId = challengeId;
        this.bodyMap = bodyMap;
    }

    public HashMap<String, Object> getBodyMap() {
        return bodyMap;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBodyMap(HashMap<String, Object> bodyMap) {
        this.bodyMap = bodyMap;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
