/*
 * Describes the navigation action from the doctor detail screen to symptom gathering. The
 * arguments bundle carries one SymptomGatheringPrerequisiteData under the key
 * symptomGatheringPrerequisiteData, and actionId names the navigation graph action that the bundle
 * goes with. The bundle is rebuilt on each read of arguments.
 */
package app.doctor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.doctor.R
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import java.io.Serializable

data class ActionDoctorDetailToSymptomGathering(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_doctorDetail_to_symptomGathering

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first and takes priority over Serializable. The receiving screen
            // must read the value with the matching getter. If the class implements neither,
            // reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)) {
                result.putParcelable("symptomGatheringPrerequisiteData", this.symptomGatheringPrerequisiteData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)) {
                result.putSerializable("symptomGatheringPrerequisiteData", this.symptomGatheringPrerequisiteData as Serializable)
            } else {
                throw UnsupportedOperationException("${SymptomGatheringPrerequisiteData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToSymptomGatheringFragment(symptomGatheringPrerequisiteData=$symptomGatheringPrerequisiteData)"
    }
}
