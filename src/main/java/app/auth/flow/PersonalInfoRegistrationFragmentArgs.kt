/*
 * Rebuilds the typed navigation arguments of the personal-info registration screen from a Bundle.
 * fromBundle reads five required keys in a fixed order. It stops at the first key that is absent
 * or holds null, throwing IllegalArgumentException, because no key has a default. The three
 * consent values come out through an untyped get and a cast. A guard throws
 * UnsupportedOperationException unless their declared class is Parcelable or Serializable.
 */
package app.auth.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import java.io.Serializable

/**
 * A data class, so equals, hashCode and copy cover all five fields, including pin.
 */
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
            // The class loader is set first so the bundle can unparcel the app's own Parcelable
            // classes. Without it, reading the consent objects could fail to find their classes.
            bundle.setClassLoader(PersonalInfoRegistrationFragmentArgs::class.java.classLoader)

            // A missing key and a stored null give different messages. For example,
            // putString("registerNavParam", null) passes containsKey and then fails with the
            // non-null message, while an omitted key fails with the missing message.
            val registerNavParam: String = if (bundle.containsKey("registerNavParam")) {
                bundle.getString("registerNavParam")
                    ?: throw IllegalArgumentException("Argument \"registerNavParam\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"registerNavParam\" is missing and does not have an android:defaultValue")
            }

            val termAndConditionNavParam = if (bundle.containsKey("termAndConditionNavParam")) {
                // This check looks at the declared class, not the stored value, so it gives the
                // same answer on every call. If a value of another type was stored under this key,
                // the cast below throws ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java)
                ) {
                    bundle.get("termAndConditionNavParam") as TermConditionAndPolicyNavParam?
                        ?: throw IllegalArgumentException("Argument \"termAndConditionNavParam\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        "${TermConditionAndPolicyNavParam::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"termAndConditionNavParam\" is missing and does not have an android:defaultValue")
            }

            val acceptedConsentsNavParam = if (bundle.containsKey("acceptedConsentsNavParam")) {
                if (Parcelable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java)
                ) {
                    bundle.get("acceptedConsentsNavParam") as AcceptedConsentsNavParam?
                        ?: throw IllegalArgumentException("Argument \"acceptedConsentsNavParam\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        "${AcceptedConsentsNavParam::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"acceptedConsentsNavParam\" is missing and does not have an android:defaultValue")
            }

            val rejectedConsentsNavParam = if (bundle.containsKey("rejectedConsentsNavParam")) {
                if (Parcelable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java)
                ) {
                    bundle.get("rejectedConsentsNavParam") as RejectedConsentsNavParam?
                        ?: throw IllegalArgumentException("Argument \"rejectedConsentsNavParam\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        "${RejectedConsentsNavParam::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"rejectedConsentsNavParam\" is missing and does not have an android:defaultValue")
            }

            // The pin follows the same rule as registerNavParam. It is required, and a stored null
            // is rejected rather than replaced with an empty string.
            val pin: String = if (bundle.containsKey("pin")) {
                bundle.getString("pin")
                    ?: throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }

            // This line is reached only after all five checks pass, so the returned object never
            // holds a null field.
            return PersonalInfoRegistrationFragmentArgs(
                registerNavParam, termAndConditionNavParam, acceptedConsentsNavParam, rejectedConsentsNavParam, pin
            )
        }
    }
}
