/*
 * Reads the required privilegePromotionalData argument for the benefit detail screen out of a
 * navigation Bundle, failing with an exception rather than returning null.
 */
package app.doctor.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import java.io.Serializable

data class PrivilegeBenefitDetailFragmentArgs(
    val privilegePromotionalData: PrivilegeBenefit,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivilegeBenefitDetailFragmentArgs {
            // Sets the class loader first so the Bundle can rebuild the stored PrivilegeBenefit.
            bundle.classLoader = PrivilegeBenefitDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("privilegePromotionalData")) {
                throw IllegalArgumentException("Required argument \"privilegePromotionalData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(PrivilegeBenefit::class.java) || Serializable::class.java.isAssignableFrom(PrivilegeBenefit::class.java)) {
                // A stored value of another type fails this cast with ClassCastException, while a
                // stored null throws IllegalArgumentException below.
                val promotionalData = bundle.get("privilegePromotionalData") as PrivilegeBenefit?
                if (promotionalData != null) {
                    return PrivilegeBenefitDetailFragmentArgs(promotionalData)
                } else {
                    throw IllegalArgumentException("Argument \"privilegePromotionalData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(PrivilegeBenefit::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
