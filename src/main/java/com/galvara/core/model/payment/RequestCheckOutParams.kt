/*
 * Carries checkout request settings between Android components by flattening them into a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order and encoding:
 * nullable Ints are stored as a presence flag plus a value, enums by name, and booleans as 0 or 1.
 */
package com.galvara.core.model.payment

import android.os.Parcel
import android.os.Parcelable

data class RequestCheckOutParams(
    val businessUnit: Int?,
    val businessCenter: Int?,
    val checkOutType: RequestCheckOutType,
    val orderRef: String,
    val productType: ProductType,
    val callback: String?,
    val fallback: String?,
    val fallbackCancel: String?,
    val fallbackFail: String?,
    val doctorImageUrl: String = "",
    val isUnfallbackable: Boolean
):Parcelable{
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestCheckOutParams>{
            // Reads the fields back in write order. A flag of 0 yields null without consuming a
            // value slot. valueOf throws if a stored name matches no enum constant.
            override fun createFromParcel(parcel: Parcel): RequestCheckOutParams {
                return RequestCheckOutParams(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    RequestCheckOutType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    ProductType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                    )
            }

            override fun newArray(size: Int): Array<RequestCheckOutParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by its value
        if (businessUnit == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(businessUnit) }
        if (businessCenter == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(businessCenter) }
        // Enums are stored by name, so renaming a constant stops older parcels from being read
        // back.
        dest.writeString(checkOutType.name)
        dest.writeString(orderRef)
        dest.writeString(productType.name)
        dest.writeString(callback)
        dest.writeString(fallback)
        dest.writeString(fallbackCancel)
        dest.writeString(fallbackFail)
        dest.writeString(doctorImageUrl)
        // createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isUnfallbackable) 1 else 0)
    }
}
