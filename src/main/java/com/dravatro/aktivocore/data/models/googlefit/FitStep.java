package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit step count of one bucket, as sent to the server.
 */
public class FitStep extends FitMeasurement {
}
