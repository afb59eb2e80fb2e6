/*
 * Gson model whose fields are all strings, each null when its key is missing. The colours come as
 * two start/end pairs, one for the level and one with the TopBar suffix, plus a background image
 * URL. Nothing here parses the colour strings or loads the image.
 */
package com.dravatro.aktivocore.data.models.schemas.risegame;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the colours and background of a membership level.
 */
public class LevelInfoThemeSchema {
    @SerializedName("id")
    private String id;
    /**
     * themeType is kept as raw text; no set of values is checked here.
     */
    @SerializedName("themeType")
    private String themeType;
    @SerializedName("startColor")
    private String startColor;
    @SerializedName("endColor")
    private String endColor;
    @SerializedName("startColorTopBar")
    private String startColorTopBar;
    @SerializedName("endColorTopBar")
    private String endColorTopBar;
    @SerializedName("bgImageUrl")
    private String bgImageUrl;

    public String getId() {
        return id;
    }

    public String getThemeType() {
        return themeType;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getStartColorTopBar() {
        return startColorTopBar;
    }

    public String getEndColorTopBar() {
        return endColorTopBar;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }
}
