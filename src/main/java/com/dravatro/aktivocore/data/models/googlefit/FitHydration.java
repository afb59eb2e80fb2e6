package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Google Fit hydration in litres of one bucket, as sent to the server.
 */
public class FitHydration extends FitMeasurement {
}
