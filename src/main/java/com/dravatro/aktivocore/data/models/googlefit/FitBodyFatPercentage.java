package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit body fat percentage of one bucket, as sent to the server.
 */
public class FitBodyFatPercentage extends FitMeasurement {
}
