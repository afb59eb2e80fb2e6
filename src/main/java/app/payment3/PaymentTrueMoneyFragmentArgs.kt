/*
 * Typed navigation arguments for the TrueMoney payment screen. fromBundle checks awaitingId first
 * and then authUrl. A missing key and a null value each give their own IllegalArgumentException,
 * and both fields are non-null after that. Equality compares both fields.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavArgs
import util.bundleHasKey

data class PaymentTrueMoneyFragmentArgs(
    val awaitingId: String,
    val authUrl: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is PaymentTrueMoneyFragmentArgs)) {
            return false
        }
        val args = other as PaymentTrueMoneyFragmentArgs
        if (this.awaitingId != args.awaitingId) {
            return false
        }
        return this.authUrl == args.authUrl
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination. For example, hashes 2 for awaitingId and 5 for
        // authUrl give 5 + 2 × 31 = 67.
        return this.authUrl.hashCode() + this.awaitingId.hashCode() * 31
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PaymentTrueMoneyFragmentArgs(awaitingId=")
        sb.append(this.awaitingId)
        sb.append(", authUrl=")
        sb.append(this.authUrl)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentTrueMoneyFragmentArgs {
            // Only continues when bundleHasKey reports awaitingId. Otherwise the missing-argument
            // error at the end is thrown.
            if (bundleHasKey(bundle, "bundle", PaymentTrueMoneyFragmentArgs::class.java, "awaitingId")) {
                val awaitingId = bundle.getString("awaitingId")
                if (awaitingId != null) {
                    // Presence is checked apart from nullness. A key stored with a null value
                    // passes this check and fails at the null check below.
                    if (!bundle.containsKey("authUrl")) {
                        throw IllegalArgumentException("Required argument \"authUrl\" is missing and does not have an android:defaultValue")
                    }
                    val authUrl = bundle.getString("authUrl")
                    if (authUrl != null) {
                        return PaymentTrueMoneyFragmentArgs(awaitingId, authUrl)
                    }
                    throw IllegalArgumentException("Argument \"authUrl\" is marked as non-null but was passed a null value.")
                }
                throw IllegalArgumentException("Argument \"awaitingId\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"awaitingId\" is missing and does not have an android:defaultValue")
        }
    }
}
