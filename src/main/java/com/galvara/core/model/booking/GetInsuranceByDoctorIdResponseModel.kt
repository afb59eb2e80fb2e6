/*
 * Wraps the insurance list returned for a doctor together with the response message and
 * returnType, and makes the whole response Parcelable. writeToParcel writes the list as a presence
 * flag, a size and inline GetInsuranceByDoctorIdData entries, and then the two strings. The
 * private Parcel constructor reads them back in that order.
 */
package com.galvara.core.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetInsuranceByDoctorIdResponseModel(
    @SerializedName("data") val data: List<GetInsuranceByDoctorIdData>?,
    @SerializedName("message") val message: String,
    @SerializedName("returnType") val returnType: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInsuranceByDoctorIdResponseModel> = Creator()
    }

    class Creator : Parcelable.Creator<GetInsuranceByDoctorIdResponseModel> {
        override fun createFromParcel(source: Parcel): GetInsuranceByDoctorIdResponseModel {
            return GetInsuranceByDoctorIdResponseModel(source)
        }

        override fun newArray(size: Int): Array<GetInsuranceByDoctorIdResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 and then a size of 0, so the reader
        // can tell the two cases apart.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach { it.writeToParcel(dest, flags) }
        }
        // The strings come after all list entries, so the reader must finish every entry before
        // reading them. Both are read back with !!, which relies on them being non-null as
        // declared.
        dest.writeString(message)
        dest.writeString(returnType)
    }

    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else {
            val size = source.readInt()
            val list = ArrayList<GetInsuranceByDoctorIdData>(size)
            for (i in 0 until size) {
                // Entries are rebuilt through the item type's CREATOR in the order they were
                // written, and each one reads its own flagged fields.
                list.add(GetInsuranceByDoctorIdData.CREATOR.createFromParcel(source))
            }
            list
        },
        source.readString()!!,
        source.readString()!!
    )
}
