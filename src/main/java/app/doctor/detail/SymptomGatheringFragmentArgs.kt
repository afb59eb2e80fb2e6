/*
 * Reads the symptom-gathering screen's only navigation argument back out of a Bundle. fromBundle
 * checks three things in order: the key is present, the argument type can be stored in a Bundle,
 * and the stored value is not null. A failure in any check throws with a message naming the
 * argument. Otherwise it wraps the value in the args object.
 */
package app.doctor.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import util.bundleHasKey
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import java.io.Serializable

data class SymptomGatheringFragmentArgs(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : NavArgs {
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): SymptomGatheringFragmentArgs {
            val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData?
            if (!bundleHasKey(bundle, "bundle", SymptomGatheringFragmentArgs::class.java, "symptomGatheringPrerequisiteData")) {
                throw IllegalArgumentException("Required argument \"symptomGatheringPrerequisiteData\" is missing and does not have an android:defaultValue")
            }
            // The value can only be stored in a Bundle if its type implements Parcelable or
            // Serializable; otherwise UnsupportedOperationException is thrown even if the key
            // exists.
            if (!Parcelable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)
            ) {
                throw UnsupportedOperationException("${SymptomGatheringPrerequisiteData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type fails this cast with ClassCastException, while a
            // stored null passes and is rejected below.
            symptomGatheringPrerequisiteData =
                bundle.get("symptomGatheringPrerequisiteData") as SymptomGatheringPrerequisiteData?
            if (symptomGatheringPrerequisiteData == null) {
                throw IllegalArgumentException("Argument \"symptomGatheringPrerequisiteData\" is marked as non-null but was passed a null value.")
            }
            return SymptomGatheringFragmentArgs(symptomGatheringPrerequisiteData)
        }
    }
}
