/*
 * Holds one insurance entry from a doctor's insurance list, with Gson mapping each JSON key onto a
 * nullable property, and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the fields in declaration order and the private Parcel constructor reads them back in
 * that same order, so the two must always change together. Nullable numbers and booleans are sent
 * as a presence int followed by the value. The nested policyTypes list is written entry by entry
 * through PolicyTypes, so that type's parcel layout is also part of this one.
 */
package com.galvara.core.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetInsuranceByDoctorIdData (

    @SerializedName("benefitDescription"    ) val benefitDescription     : String?,
    @SerializedName("id"                    ) val id                     : Int?,
    @SerializedName("isConnect"             ) val isConnect              : Boolean?,
    @SerializedName("isDefault"             ) val isDefault              : Boolean?,
    @SerializedName("logoUrl"               ) val logoUrl                : String?,
    @SerializedName("name"                  ) val name                   : String?,
    @SerializedName("privileageDescription" ) val privileageDescription  : String?,
    @SerializedName("policyId"              ) val policyId               : Int?,
    @SerializedName("policyTypes"           ) val policyTypes            : List<PolicyTypes>?,
    @SerializedName("isAsyncBinding"        ) val isAsyncBinding         : Boolean?,
    @SerializedName("legacyProviderId"      ) val legacyProviderId       : Int?

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInsuranceByDoctorIdData> = Creator()
        const val PRIVILEGE_SIZE = 4
    }

    class Creator : Parcelable.Creator<GetInsuranceByDoctorIdData> {
        override fun createFromParcel(source: Parcel): GetInsuranceByDoctorIdData {
            // Hands off to the private constructor, which keeps the reading order beside the
            // matching writeToParcel.
            return GetInsuranceByDoctorIdData(source)
        }

        override fun newArray(size: Int): Array<GetInsuranceByDoctorIdData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no field carries a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(benefitDescription)
        // For id = 42 this writes 1 and then 42. For a null id it writes a single 0, so the reader
        // has to check the flag before it reads any value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (isConnect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are sent as ints. For example, isConnect = false is written as 1, 0, and
            // the reader turns any non-zero second int into true.
            dest.writeInt(if (isConnect) 1 else 0)
        }
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault) 1 else 0)
        }
        dest.writeString(logoUrl)
        dest.writeString(name)
        dest.writeString(privileageDescription)
        if (policyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(policyId)
        }
        // The list is written as a presence flag, then an element count, then each PolicyTypes
        // inline. Two entries give 1, 2, followed by the fields of both entries.
        if (policyTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(policyTypes.size)
            policyTypes.forEach { it.writeToParcel(dest, flags) }
        }
        if (isAsyncBinding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAsyncBinding) 1 else 0)
        }
        if (legacyProviderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(legacyProviderId)
        }
    }

    // Each nullable value is preceded by a presence flag (0 = null)
    private constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0)
            null else source.readInt(),
        if (source.readInt() == 0)
            null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0)
            null else source.readInt(),
        if ((source.readInt() == 0)) null else {
            // The count written before the elements sets the list size. A count of 0 gives an
            // empty list, not null.
            val size = source.readInt()
            val list = ArrayList<PolicyTypes>(size)
            for (i in 0 until size) {
                // Each element is read straight from the current parcel position. PolicyTypes must
                // read back exactly what its writeToParcel wrote, or every later field here is
                // misread.
                list.add(PolicyTypes.CREATOR.createFromParcel(source))
            }
            list
        },
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt()
    )
}
