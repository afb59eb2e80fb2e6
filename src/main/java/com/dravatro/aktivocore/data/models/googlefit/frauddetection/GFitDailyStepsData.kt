package com.dravatro.aktivocore.data.models.googlefit.frauddetection

/**
 * Daily steps data of Google Fit.
 */
data class GFitDailyStepsData(
    var refDate: String = "",
    var startTz: String = "",
    var endTz: String = "",
    var value: Int = 0,
    var dataAnnotation: String = "",
    var cId: List<Int> = listOf(),
    var dId: List<Int> = listOf(),
    var values: List<Int> = listOf()
)
