/*
 * Holds a channel's currency, duration, price and type, all nullable, and implements Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must keep the same order: currency string,
 * flagged duration, flagged price, then type string. Strings need no flag because Parcel's string
 * calls carry null themselves.
 */
package com.galvara.core.model.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("currency") val currency: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("price") val price: Int?,
    @SerializedName("type") val type: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        // An int 0 marks null, and 1 means the value follows, so a price of 500 is written as 1
        // then 500.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price)
        }
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            // Nullable numbers are preceded by a presence flag
            return Channel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

}
