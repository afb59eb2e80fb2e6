/*
 * Reads the terms screen's single required string argument out of a Bundle and holds it as a data
 * class.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainTermFragmentArgs(val registerNavParam: String): NavArgs {

    /**
     * This override replaces only the generated toString, with the label
     * MainTermAndConditionFragmentArgs; equals and hashCode are still generated from
     * registerNavParam.
     */
    override fun toString(): String {
        return "MainTermAndConditionFragmentArgs(registerNavParam=${this.registerNavParam})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainTermFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels its values with
            // this app's classes.
            bundle.setClassLoader(MainTermFragmentArgs::class.java.classLoader)
            val key = "registerNavParam"
            // A missing key and a key holding null are reported with different messages; an empty
            // string passes both checks.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"registerNavParam\" is missing and does not have an android:defaultValue")
            }
            var registerNavParam: String = bundle.getString(key) ?: throw IllegalArgumentException("Argument \"registerNavParam\" is marked as non-null but was passed a null value.")
            return MainTermFragmentArgs(registerNavParam)
        }
    }
}
