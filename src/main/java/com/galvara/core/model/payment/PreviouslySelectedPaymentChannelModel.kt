/*
 * Holds a payment channel id and an optional sub channel id so that they can pass through an
 * Android Parcel. writeToParcel writes the channel id, then a 0 or 1 marker, and writes the sub id
 * only when the marker is 1. The Creator reads the values back in that same order.
 */
package com.galvara.core.model.payment

import android.os.Parcel
import android.os.Parcelable

data class PreviouslySelectedPaymentChannelModel(
    val channelId: Int,
    val subChannelId: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviouslySelectedPaymentChannelModel> = Creator()
    }

    class Creator : Parcelable.Creator<PreviouslySelectedPaymentChannelModel> {
        /**
         * The read order must match writeToParcel. For example, the ints 5, 1, 3 give channel 5
         * with sub 3, while 5, 0 give channel 5 with sub null.
         */
        override fun createFromParcel(parcel: Parcel): PreviouslySelectedPaymentChannelModel =
            PreviouslySelectedPaymentChannelModel(
                channelId = parcel.readInt(),
                subChannelId = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<PreviouslySelectedPaymentChannelModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelId)

        // A 0/1 marker precedes the optional sub channel id
        if (subChannelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subChannelId)
        }
    }
}
