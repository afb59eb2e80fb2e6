/*
 * Immutable value types describe a session with its time span, text metadata and flags, and nest
 * data points that each carry their own time span and fields.
 */
package com.dravatro.aktivocore.data.models.googlefit

data class FitSession(
    val activityTitle: String?,
    val name: String,
    val description: String,
    val startTimeInMillis: Long,
    val endTimeInMillis: Long,
    val dataPoints: List<DataPoint>,
    val dataAnnotation: String,
    val subSource: String,
    val activeTimeInSeconds: Int,
    val isManual: Boolean
) {
    data class DataPoint(
        val dataType: String,
        val startTimeInMillis: Long,
        val endTimeInMillis: Long,
        val fields: List<Field>
    ) {
        /**
         * Every field value is held as a String, whatever its kind.
         */
        data class Field(
            val name: String,
            val value: String
        )
    }
}
