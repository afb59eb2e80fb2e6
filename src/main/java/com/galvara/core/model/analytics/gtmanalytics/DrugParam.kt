/*
 * Carries one drug's id, name, price and quantity across a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because the Parcel holds only
 * values in sequence and no field names.
 */
package com.galvara.core.model.analytics.gtmanalytics

import android.os.Parcel
import android.os.Parcelable

data class DrugParam(val drugId: Int?, val drugName: String?, val drugPrice: Double?, val drugQuantity: Int?) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number is written as a presence flag (0 or 1), followed by the value only
        // when the flag is 1. A null drugId writes a single 0, so the reader sees 0 and skips
        // reading a value.
        if (drugId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(drugId)
        }
        // writeString accepts null itself, so the name needs no flag.
        dest.writeString(drugName)
        if (drugPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(drugPrice)
        }
        if (drugQuantity == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(drugQuantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrugParam> {
            override fun createFromParcel(parcel: Parcel): DrugParam {
                return DrugParam(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<DrugParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
