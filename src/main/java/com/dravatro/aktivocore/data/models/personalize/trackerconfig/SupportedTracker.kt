/*
 * Holds one tracker entry with a name, a code, an activation status and a type; the defaults are
 * an empty name, unknown code and type, and Inactive.
 */
package com.dravatro.aktivocore.data.models.personalize.trackerconfig

import com.dravatro.aktivocore.data.models.personalize.enums.StatusEnum
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums.SupportedTrackerCodeEnum
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums.SupportedTrackerTypeEnum

data class SupportedTracker(
    var name: String = "",
    var code: SupportedTrackerCodeEnum = SupportedTrackerCodeEnum.unknown,
    var status: StatusEnum = StatusEnum.Inactive,
    var type: SupportedTrackerTypeEnum = SupportedTrackerTypeEnum.unknown
)
