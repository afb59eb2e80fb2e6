/*
 * Wraps symptom gathering prerequisite data as a NavigationAction, imported here under the alias
 * AuthEventMarker.
 */
package app.doctor.nav

import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import app.core.NavigationAction as AuthEventMarker

data class LaunchSymptomGatheringWithScheduleTime(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : AuthEventMarker
