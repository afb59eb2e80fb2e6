/*
 * Holds whether a footer button is added, its text resource id and its type, and flattens them
 * into a Parcel for passing between Android components; writeToParcel and the nested Creator must
 * handle the fields in the same order.
 */
package com.dravatro.aktivocore.data.models.mind.data

import android.os.Parcel
import android.os.Parcelable

import com.dravatro.aktivocore.data.models.mind.enums.MindFooterButtonTypeEnum

data class MindFooterButtonMetaData(
    var isButtonAdded: Boolean = false,
    var buttonTextResId: Int = 0,
    var typeEnum: MindFooterButtonTypeEnum = MindFooterButtonTypeEnum.BACK_TO_HOME
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (isButtonAdded) 1 else 0)
        dest.writeInt(buttonTextResId)
        dest.writeString(typeEnum.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MindFooterButtonMetaData> {
        override fun createFromParcel(parcel: Parcel): MindFooterButtonMetaData {
            // Reads fields back in write order; valueOf throws if the stored name matches no enum
            // constant.
            return MindFooterButtonMetaData(
                parcel.readInt() != 0,
                parcel.readInt(),
                MindFooterButtonTypeEnum.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MindFooterButtonMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindFooterButtonMetaData> = Creator()
    }


}
