package com.dravatro.aktivocore.data.models.schemas.risegame;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the current rise game response: the running game and the previous one.
 */
public class CurrentGameDataSchema {
    @SerializedName("currentGame")
    private CurrentGameSchema currentGame;
    @SerializedName("lastGame")
    private CurrentGameSchema lastGame;

    public CurrentGameSchema getCurrentGameSchema() {
        return currentGame;
    }

    public CurrentGameSchema getLastGameSchema() {
        return lastGame;
    }
}
