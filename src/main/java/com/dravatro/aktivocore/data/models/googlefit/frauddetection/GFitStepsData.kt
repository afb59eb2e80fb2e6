/*
 * Mutable step-count record shaped like GFitSteps, except that source and isManual are nullable
 * and default to null, and annotations are a plain string.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

data class GFitStepsData(
    var startTime: String = "",
    var endTime: String = "",
    var value: Int = 0,
    var source: String? = null,
    var isManual: Boolean? = null,
    var dataAnnotation: String = "",
    var cId: ArrayList<Int> = ArrayList(),
    var dId: ArrayList<Int> = ArrayList(),
    var values: ArrayList<Int> = ArrayList()
)
