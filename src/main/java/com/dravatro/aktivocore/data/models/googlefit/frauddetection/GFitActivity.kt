/*
 * Holds one activity record, with string start and end dates, a type, nested annotations and two
 * integer ids.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GFitActivity(
    var startDate: String = "",
    var endDate: String = "",
    var type: String = "",
    var gFitDataAnnotations: GFitDataAnnotations = GFitDataAnnotations(),
    var dataAnnotation: String = "",
    var cId: Int = 0,
    var dId: Int = 0,
    var isManual: Boolean = false
) : Parcelable
