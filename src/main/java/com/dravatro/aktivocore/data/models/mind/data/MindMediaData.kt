/*
 * Carries a media item's mime type, duration, size and three image URLs, flattening them into a
 * Parcel. The nested Creator reads fields in the exact order writeToParcel writes them, so a new
 * field must go in the same place in both.
 */
package com.dravatro.aktivocore.data.models.mind.data

import android.os.Parcel
import android.os.Parcelable

data class MindMediaData(
    val mimeType: String,
    val duration: Int,
    val size: Int,
    val previewImgUrlLandscape: String,
    val previewImgUrlPotrait: String,
    val widgetThumbnail: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mimeType)
        dest.writeInt(duration)
        dest.writeInt(size)
        dest.writeString(previewImgUrlLandscape)
        dest.writeString(previewImgUrlPotrait)
        dest.writeString(widgetThumbnail)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MindMediaData> {
        /**
         * Each string read is forced non-null, so reading throws if a null was written for any
         * string field.
         */
        override fun createFromParcel(parcel: Parcel):
                MindMediaData = MindMediaData(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<MindMediaData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindMediaData> = Creator()
    }
}
