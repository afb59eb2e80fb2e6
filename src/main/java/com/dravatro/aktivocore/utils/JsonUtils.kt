package com.dravatro.aktivocore.utils

import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDataAnnotations
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource

/**
 * Describes where a Google Fit bucket's data came from, for fraud checks on the server.
 */
object JsonUtils {

    /** Source of the bucket's first data point; empty values when the bucket holds none. */
    @JvmStatic
    fun getGFitDataAnnotation(bucket: Bucket): GFitDataAnnotations {
        val dataPoint = bucket.dataSets.flatMap { it.dataPoints }.firstOrNull() ?: return GFitDataAnnotations()
        return getGFitDataAnnotation(dataPoint)
    }

    /** Source of one data point. */
    @JvmStatic
    fun getGFitDataAnnotation(dataPoint: DataPoint): GFitDataAnnotations {
        val dataSource: DataSource = dataPoint.originalDataSource ?: return GFitDataAnnotations()
        return GFitDataAnnotations(
            source = if (dataSource.type == DataSource.TYPE_RAW) "raw" else "derived",
            streamIdentifier = dataSource.streamIdentifier ?: "",
            device = dataSource.device,
            appPackageName = dataSource.appPackageName ?: "",
            streamName = dataSource.streamName ?: ""
        )
    }

    /** [getGFitDataAnnotation] of a data point as JSON. */
    @JvmStatic
    fun getDataAnnotation(dataPoint: DataPoint): String = GsonFactory.getGson().toJson(getGFitDataAnnotation(dataPoint))

    /** [getGFitDataAnnotation] as JSON. */
    @JvmStatic
    fun getDataAnnotation(bucket: Bucket): String = GsonFactory.getGson().toJson(getGFitDataAnnotation(bucket))

    /** Source of the data set's first data point as JSON; empty values when it holds none. */
    @JvmStatic
    fun getDataAnnotation(dataSet: DataSet): String = GsonFactory.getGson().toJson(
        dataSet.dataPoints.firstOrNull()?.let { getGFitDataAnnotation(it) } ?: GFitDataAnnotations()
    )
}
