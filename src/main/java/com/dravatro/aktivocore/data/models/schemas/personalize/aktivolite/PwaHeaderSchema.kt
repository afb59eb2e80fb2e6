/*
 * Describes the header area of a web module and is nested inside PwaConfigSchema, sharing its
 * parcel. The nullable Int and Boolean each travel as a flag int followed by the value, and the
 * string comes last.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PwaHeaderSchema(
    @SerializedName("version")
    val version: Int?,
    @SerializedName("deviceHasNotch")
    val deviceHasNotch: Boolean?,
    @SerializedName("statusBarHeight")
    val statusBarHeight: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null version writes only 0, while version 5 writes 1 then 5. The reader needs the flag
        // first to know whether a second int follows.
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        if (deviceHasNotch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deviceHasNotch) 1 else 0)
        }
        parcel.writeString(statusBarHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PwaHeaderSchema> {
        override fun createFromParcel(parcel: Parcel): PwaHeaderSchema {
            // Reads must match the write order exactly, because PwaConfigSchema goes on reading
            // its own fields from this same parcel afterwards.
            return PwaHeaderSchema(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PwaHeaderSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PwaHeaderSchema> = Creator()
    }
}
