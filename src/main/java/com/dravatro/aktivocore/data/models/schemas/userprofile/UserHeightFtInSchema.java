/*
 * Holds a height split into whole feet and inches for Gson; UserProfileSchema nests it under its
 * height_ftin key.
 */
package com.dravatro.aktivocore.data.models.schemas.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserHeightFtInSchema {


    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation; both
     * fields carry it, so both are still read and written in that mode.
     */
    @SerializedName("feet")
    @Expose
    private Integer feet;


    @SerializedName("inches")
    @Expose
    private Integer inches;


    /**
     * @return The feet
     */
    public Integer getFeet() {
        return feet;
    }

    /**
     * @param feet The feet
     */
    public void setFeet(Integer feet) {
        this.feet = feet;
    }

    /**
     * @return The inches
     */
    public Integer getInches() {
        return inches;
    }

    /**
     * @param inches The inches
     */
    public void setInches(Integer inches) {
        this.inches = inches;
    }

}
