/*
 * Navigation action that wraps the prerequisite data needed to open symptom gathering.
 */
package app.doctor.detail

import app.core.NavigationAction
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData

data class LaunchSymptomGatheringWithScheduleTime(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : NavigationAction
