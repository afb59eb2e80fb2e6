package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit height in meters of one bucket, as sent to the server.
 */
public class FitHeight extends FitMeasurement {
}
