/*
 * Rebuilds the symptom gathering screen's single argument, a SymptomGatheringPrerequisiteData,
 * from a navigation Bundle. fromBundle rejects an absent key and a null value with
 * IllegalArgumentException, so a returned instance always carries the data.
 */
package app.doctor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import java.io.Serializable
import util.bundleHasKey

public data class SymptomGatheringFragmentArgs(
    public val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SymptomGatheringFragmentArgs {
            if (!bundleHasKey(bundle, "bundle", SymptomGatheringFragmentArgs::class.java,
                    "symptomGatheringPrerequisiteData")) {
                throw IllegalArgumentException(
                    "Required argument \"symptomGatheringPrerequisiteData\" is missing and does not have an android:defaultValue"
                )
            }
            // The branch is fixed by the declared class of the data, not by the stored object.
            // Only a type that is neither Parcelable nor Serializable reaches the
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)
                || Serializable::class.java.isAssignableFrom(SymptomGatheringPrerequisiteData::class.java)
            ) {
                // bundle.get returns the value untyped, so a value of another class under this key
                // fails the cast with ClassCastException.
                val symptomGatheringPrerequisiteData = bundle.get("symptomGatheringPrerequisiteData")
                        as SymptomGatheringPrerequisiteData? ?:
                    throw IllegalArgumentException("Argument \"symptomGatheringPrerequisiteData\" is marked as non-null but was passed a null value.")
                return SymptomGatheringFragmentArgs(symptomGatheringPrerequisiteData)
            } else {
                throw UnsupportedOperationException(SymptomGatheringPrerequisiteData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
