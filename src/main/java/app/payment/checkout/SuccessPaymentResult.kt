/*
 * Singleton success result that can be written to a parcel; its status is fixed as SUCCESS, and
 * writeToParcel stores only the int 1.
 */
package app.payment.checkout

import app.payment3.OutcomeStatus

import app.payment3.PaymentOptionParcel

import android.os.Parcel
import android.os.Parcelable

object SuccessPaymentResult : PaymentOptionParcel() {

    val status = OutcomeStatus.SUCCESS

    @JvmField
    val CREATOR: Parcelable.Creator<SuccessPaymentResult> = ObjectParcelCreator(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
