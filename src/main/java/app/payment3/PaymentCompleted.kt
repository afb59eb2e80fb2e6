/*
 * A field-less parcelable payment outcome. Writing it puts a single int 1 into the parcel. Its
 * CREATOR is an IndexedParcelCreator built with 13.
 */
package app.payment3

import android.os.Parcel
import android.os.Parcelable
import parcel.IndexedParcelCreator

class PaymentCompleted : PaymentOptionParcel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        private val status = OutcomeStatus.SUCCESS

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCompleted> = IndexedParcelCreator(13)

        /**
         * One shared instance is enough, because no object carries any state.
         */
        @JvmField
        val instance = PaymentCompleted()
    }

}
