package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit data types besides activity, steps, sleep and heart rate that can be synced.
 */
public enum FitSupplementaryDataPointEnum {
    TYPE_WEIGHT,
    TYPE_HEIGHT,
    TYPE_BODY_FAT_PERCENTAGE,
    TYPE_HYDRATION,
    TYPE_NUTRITION,
    TYPE_DISTANCE_DELTA,
    AGGREGATE_CALORIES_EXPENDED
}
