/*
 * Wraps the consultation package's ConsultationType enum so it can travel in an Android Parcel.
 * writeToParcel stores the enum's name as a string, and the private constructor rebuilds it with
 * valueOf.
 */
package com.galvara.core.model.doctor

import android.os.Parcel
import android.os.Parcelable

data class ConsultationType(val type: com.galvara.core.model.consultation.ConsultationType) : Parcelable {

    /**
     * Reads back the name written by writeToParcel. A null string throws at !!, and a name with no
     * matching constant makes valueOf throw IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        com.galvara.core.model.consultation.ConsultationType.valueOf(parcel.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
    }

    /**
     * Named CREATOR so the framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ConsultationType> {
        override fun createFromParcel(source: Parcel): ConsultationType {
            return ConsultationType(source)
        }

        override fun newArray(size: Int): Array<ConsultationType?> {
            return arrayOfNulls(size)
        }

    }
}
