/*
 * Gson fills the int total and the category list from the "total" and "categories" keys. The
 * getter returns the stored list itself, which stays null when the JSON has no "categories" key.
 */
package com.dravatro.aktivocore.data.models.schemas.risegame;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the points earned today, split by category.
 */
public class TodayPointsSchema {
    @SerializedName("total")
    private int total;
    @SerializedName("categories")
    private ArrayList<TodayPointsCategorySchema> categories;

    public int getTotal() {
        return total;
    }

    public ArrayList<TodayPointsCategorySchema> getTodayPointCategoryList() {
        return categories;
    }
}
