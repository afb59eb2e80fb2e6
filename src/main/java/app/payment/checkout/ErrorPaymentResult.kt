/*
 * Singleton failed-payment result that can be written to a parcel; its status is fixed as FAILED,
 * and its parcel form is the single int 1.
 */
package app.payment.checkout

import app.payment3.PaymentStatus

import app.payment3.PaymentResultParcel

import android.os.Parcel
import android.os.Parcelable

object ErrorPaymentResult : PaymentResultParcel() {

    val status = PaymentStatus.FAILED

    @JvmField
    val CREATOR: Parcelable.Creator<ErrorPaymentResult> = ObjectParcelCreator(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
