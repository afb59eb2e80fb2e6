/*
 * Holds the terms screen's single navigation argument and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when registerNavParam is absent, and also when it is present but
 * null, with a message naming the argument.
 */
package app.auth.flow

import android.os.Bundle

import androidx.navigation.NavArgs

import util.bundleHasKey

data class TermAndConditionFragmentArgs(val registerNavParam: String) : NavArgs {
  override fun toString(): String = "MainTermAndConditionFragmentArgs(registerNavParam=" + registerNavParam + ')'

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermAndConditionFragmentArgs = when(bundleHasKey(bundle, "bundle", TermAndConditionFragmentArgs::class.java, "registerNavParam")) {
      false -> throw IllegalArgumentException("Required argument \"registerNavParam\" is missing and does not have an android:defaultValue")
      else -> TermAndConditionFragmentArgs(
        bundle.getString("registerNavParam")
          ?: throw IllegalArgumentException("Argument \"registerNavParam\" is marked as non-null but was passed a null value.")
      )
    }
  }
}
