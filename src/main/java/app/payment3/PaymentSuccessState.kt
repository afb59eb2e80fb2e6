/*
 * A single parcelable object for a successful payment result, with its status fixed to success.
 */
package app.payment3

import android.os.Parcel
import android.os.Parcelable

data object PaymentSuccessState : PaymentResultParcel() {
    val status = PaymentStatus.SUCCESS

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads back and discards before returning this same
        // object.
        dest.writeInt(1)
    }
    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<PaymentSuccessState> {
        override fun createFromParcel(source: Parcel): PaymentSuccessState = PaymentSuccessState.also { source.readInt() }
        override fun newArray(size: Int): Array<PaymentSuccessState?> = arrayOfNulls(size)
    }
}
