/*
 * Read-only Gson model: every value comes from the response, and only getters follow. Strings, the
 * user and today's points stay null when their keys are missing. The int, long and boolean fields
 * fall back to 0 or false, which looks the same as a sent zero or false.
 */
package com.dravatro.aktivocore.data.models.schemas.risegame;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one rise game (contest) with the user's standing in it.
 */
public class CurrentGameSchema {
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("name")
    private String name;
    @SerializedName("gameRulesUrl")
    private String gameRulesUrl;
    /**
     * startDate and endDate are raw strings; nothing here parses them or checks that start
     * precedes end.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("totalParticipants")
    private int totalParticipants;
    @SerializedName("rankDescription")
    private String rankDescription;
    @SerializedName("rewardsActive")
    private boolean rewardsActive;
    /**
     * delayed and expectedDelay arrive as separate keys, and nothing here ties a non-zero
     * expectedDelay to delayed being true.
     */
    @SerializedName("delayed")
    private boolean delayed;
    @SerializedName("expectedDelay")
    private long expectedDelay;
    @SerializedName("userInfo")
    private UserInfoSchema userInfo;
    @SerializedName("levelInfo")
    private ArrayList<LevelInfoSchema> levelInfo;
    @SerializedName("todayPoints")
    private TodayPointsSchema todayPoints;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getGameRulesUrl() {
        return gameRulesUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getTotalParticipants() {
        return totalParticipants;
    }

    public String getRankDescription() {
        return rankDescription;
    }

    public boolean isRewardsActive() {
        return rewardsActive;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public long getExpectedDelay() {
        return expectedDelay;
    }

    public UserInfoSchema getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the same ArrayList it holds, so a caller who changes it changes this object; it is
     * null when "levelInfo" is absent.
     */
    public ArrayList<LevelInfoSchema> getLevelInfoList() {
        return levelInfo;
    }

    public TodayPointsSchema getTodayPointsSchema() {
        return todayPoints;
    }
}
