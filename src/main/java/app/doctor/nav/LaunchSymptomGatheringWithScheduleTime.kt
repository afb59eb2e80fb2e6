package app.doctor.nav

import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import event.AuthEventMarker

/**
 * Marked with AuthEventMarker and carries the data symptom gathering needs.
 */
data class LaunchSymptomGatheringWithScheduleTime(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : AuthEventMarker
