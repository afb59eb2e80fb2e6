/*
 * Holds courier and receiver details for one delivery and implements Parcelable so Android can
 * pass it between components. writeToParcel and CREATOR.createFromParcel must stay in step, field
 * for field.
 */
package com.galvara.core.model.activities

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInfo(
    val courierName: String,
    val courierIconUrl: String?,
    val receiverName: String,
    val receiverPhone: String,
    val receiverAddress: String
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order, so reordering or adding a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courierName)
        parcel.writeString(courierIconUrl)
        parcel.writeString(receiverName)
        parcel.writeString(receiverPhone)
        parcel.writeString(receiverAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNUSED")
    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            // Only the second string, the courier icon URL, may come back null; the other reads
            // use !! and throw if the parcel holds null there.
            return DeliveryInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
