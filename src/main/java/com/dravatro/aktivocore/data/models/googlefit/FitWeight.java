package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit weight in kilograms of one bucket, as sent to the server.
 */
public class FitWeight extends FitMeasurement {
}
