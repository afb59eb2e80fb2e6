/*
 * Carries the same activity fields as GFitActivity, but without the nested annotations object and
 * without Parcelable support.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

data class GFitActivityData(
    var startDate: String = "",
    var endDate: String = "",
    var type: String = "",
    var dataAnnotation: String = "",
    var cId: Int = 0,
    var dId: Int = 0,
    var isManual: Boolean = false
)
