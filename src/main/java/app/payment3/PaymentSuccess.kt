/*
 * A parcelable payment outcome holding a paid token. The token is the only value written to the
 * parcel. toString prints it under the label Success.
 */
package app.payment3

import android.os.Parcel
import android.os.Parcelable
import parcel.IndexedParcelCreator

data class PaymentSuccess(
    val paidToken: String
) : PaymentOptionParcel() {
    private val status = OutcomeStatus.SUCCESS
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Success(paidToken=$paidToken)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paidToken)
    }

    companion object {
        /**
         * Built with index 14, which sets it apart from the 13 that PaymentCompleted uses.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSuccess> = IndexedParcelCreator(14)
    }
}
