package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit calories expended in kcal of one bucket, as sent to the server.
 */
public class FitCalories extends FitMeasurement {
}
