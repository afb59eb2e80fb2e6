/*
 * Holds the one required string argument of the consent detail screen and rebuilds it from a
 * navigation Bundle. fromBundle throws IllegalArgumentException in two cases: when the key is
 * absent, since it has no default, and when the key is present with a null value. So every
 * instance it returns carries a non-null ID.
 */
package consent

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ConsentDetailFragmentArgs(
    public val consentIdNavParam: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConsentDetailFragmentArgs {
            bundle.classLoader = ConsentDetailFragmentArgs::class.java.classLoader
            val __consentId : String?
            if (bundle.containsKey("consentIdNavParam")) {
                __consentId = bundle.getString("consentIdNavParam")
                if (__consentId == null) {
                    throw IllegalArgumentException("Argument \"consentIdNavParam\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consentIdNavParam\" is missing and does not have an android:defaultValue")
            }
            return ConsentDetailFragmentArgs(__consentId)
        }
    }
}
