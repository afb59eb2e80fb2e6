package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit distance in meters of one bucket, as sent to the server.
 */
public class FitDistance extends FitMeasurement {
}
