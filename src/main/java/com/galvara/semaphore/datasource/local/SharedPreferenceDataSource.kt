/*
 * Contract for reading and storing the cached features JSON string locally.
 */
package com.galvara.semaphore.datasource.local

interface SharedPreferenceDataSource {
    val featuresJson: String
    fun setFeatureJson(json: String)
}
