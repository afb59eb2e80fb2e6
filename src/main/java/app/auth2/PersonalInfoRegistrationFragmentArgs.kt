/*
 * Holds the five arguments of the personal info registration screen and rebuilds them from a
 * Bundle. fromBundle reads them in a fixed order: registerNavParam, then the three consent params,
 * then pin. It throws at the first one that fails, so the error names only that argument. Strings
 * are read with getString, and the three object params are read with the untyped get and cast
 * after checking that their class implements Parcelable or Serializable. No argument has a
 * default, so every key must be present with a non-null value.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import java.io.Serializable

data class PersonalInfoRegistrationFragmentArgs(
    val registerNavParam: String,
    val termAndConditionNavParam: TermConditionAndPolicyNavParam,
    val acceptedConsentsNavParam: AcceptedConsentsNavParam,
    val rejectedConsentsNavParam: RejectedConsentsNavParam,
    val pin: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonalInfoRegistrationFragmentArgs {
      // Sets the bundle's class loader to this class's loader, so that parcelled custom types in
      // it can be unmarshalled when they are read.
      bundle.setClassLoader(PersonalInfoRegistrationFragmentArgs::class.java.classLoader)
      val __registerNavParam : String?
      if (bundle.containsKey("registerNavParam")) {
        __registerNavParam = bundle.getString("registerNavParam")
        if (__registerNavParam == null) {
          throw IllegalArgumentException("Argument \"registerNavParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registerNavParam\" is missing and does not have an android:defaultValue")
      }
      val __termAndConditionNavParam : TermConditionAndPolicyNavParam?
      if (bundle.containsKey("termAndConditionNavParam")) {
        // This check looks at the declared classes, not at the stored value, so it gives the same
        // result on every call. If it fails, the type cannot be used as an argument and
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java) ||
            Serializable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java)) {
          // Because the cast is nullable, a stored value of some other type throws
          // ClassCastException, while a key stored with null passes the cast and is caught by the
          // null check below.
          __termAndConditionNavParam =
              bundle.get("termAndConditionNavParam") as TermConditionAndPolicyNavParam?
          if (__termAndConditionNavParam == null) {
            throw IllegalArgumentException("Argument \"termAndConditionNavParam\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TermConditionAndPolicyNavParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"termAndConditionNavParam\" is missing and does not have an android:defaultValue")
      }
      val __acceptedConsentsNavParam : AcceptedConsentsNavParam?
      if (bundle.containsKey("acceptedConsentsNavParam")) {
        // The accepted and rejected consent params go through the same three checks as the terms
        // param: key present, type Parcelable or Serializable, value non-null.
        if (Parcelable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java) ||
            Serializable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java)) {
          __acceptedConsentsNavParam = bundle.get("acceptedConsentsNavParam") as
              AcceptedConsentsNavParam?
          if (__acceptedConsentsNavParam == null) {
            throw IllegalArgumentException("Argument \"acceptedConsentsNavParam\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AcceptedConsentsNavParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"acceptedConsentsNavParam\" is missing and does not have an android:defaultValue")
      }
      val __rejectedConsentsNavParam : RejectedConsentsNavParam?
      if (bundle.containsKey("rejectedConsentsNavParam")) {
        if (Parcelable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java) ||
            Serializable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java)) {
          __rejectedConsentsNavParam = bundle.get("rejectedConsentsNavParam") as
              RejectedConsentsNavParam?
          if (__rejectedConsentsNavParam == null) {
            throw IllegalArgumentException("Argument \"rejectedConsentsNavParam\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RejectedConsentsNavParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rejectedConsentsNavParam\" is missing and does not have an android:defaultValue")
      }
      // pin is read last, so when both registerNavParam and pin are missing, the exception names
      // registerNavParam.
      val __pin : String?
      if (bundle.containsKey("pin")) {
        __pin = bundle.getString("pin")
        if (__pin == null) {
          throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all five values were found non-null, so the constructor gets no null
      // arguments.
      return PersonalInfoRegistrationFragmentArgs(__registerNavParam, __termAndConditionNavParam,
          __acceptedConsentsNavParam, __rejectedConsentsNavParam, __pin)
    }
  }
}
