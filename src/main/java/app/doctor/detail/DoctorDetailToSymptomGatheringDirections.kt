/*
 * Navigation direction that carries SymptomGatheringPrerequisiteData to the symptom gathering
 * action. Every read of arguments builds a new Bundle holding the data under
 * "symptomGatheringPrerequisiteData". The data goes in as Parcelable if the type implements it,
 * otherwise as Serializable. A type with neither makes the getter throw
 * UnsupportedOperationException.
 */
package app.doctor.detail

import com.galvara.doctor.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import java.io.Serializable

class DoctorDetailToSymptomGatheringDirections(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : NavDirections {
    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorDetailToSymptomGatheringDirections) return false
        if (symptomGatheringPrerequisiteData != other.symptomGatheringPrerequisiteData) return false
        return true
    }

    /**
     * Hashes the one field that equals compares, so equal directions give equal hashes.
     */
    override fun hashCode(): Int {
        var result = symptomGatheringPrerequisiteData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToSymptomGatheringFragment(symptomGatheringPrerequisiteData=$symptomGatheringPrerequisiteData)"
    }

    override val actionId: Int = R.id.action_doctor_detail_fragment_to_symptom_gathering_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the class, and Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)) {
                result.putParcelable("symptomGatheringPrerequisiteData", this.symptomGatheringPrerequisiteData as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)) {
                result.putSerializable("symptomGatheringPrerequisiteData", this.symptomGatheringPrerequisiteData as
                        Serializable)
            } else {
                // Raised lazily, on reading arguments, never in the constructor.
                throw UnsupportedOperationException(SymptomGatheringPrerequisiteData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
