/*
 * Gson model holding pointType, displayName, totalValue and a "subCategories" array of
 * TotalPointsSubCategorySchema. totalValue is an int, so a missing key reads as 0. It is read from
 * the response, not summed from the subcategories.
 */
package com.dravatro.aktivocore.data.models.schemas.risegame;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one category of today's points.
 */
public class TodayPointsCategorySchema {
    @SerializedName("pointType")
    private String pointType;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("totalValue")
    private int totalValue;
    @SerializedName("subCategories")
    private ArrayList<TotalPointsSubCategorySchema> subCategories;

    public String getPointType() {
        return pointType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getTotalValue() {
        return totalValue;
    }

    /**
     * Returns the same ArrayList it holds; it is null when "subCategories" is absent.
     */
    public ArrayList<TotalPointsSubCategorySchema> getTotalPointsSubCategoryList() {
        return subCategories;
    }
}
