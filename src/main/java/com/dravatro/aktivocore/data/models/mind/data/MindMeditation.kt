/*
 * Copies a meditation record into an Android Parcel and rebuilds it from one, so it can be passed
 * between components. writeToParcel writes the fields in a fixed order and lets the media data,
 * each tag and the footer metadata write their own parts. Creator.createFromParcel reads the
 * fields back in exactly that order. Any field that is added, removed or moved must change both
 * methods together, or every later read will be shifted.
 */
package com.dravatro.aktivocore.data.models.mind.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dravatro.aktivocore.data.models.mind.enums.MindMeditationItemTypeEnum
import java.util.ArrayList

data class MindMeditation(
    val id: String,
    val title: String,
    val description: String,
    val shortDescription: String,
    val previewUrl: String,
    val assetUrl: String,
    val mediaData: MindMediaData,
    val scope: String,
    val priority: Int,
    val languagesSupported: String,
    val tagList: ArrayList<MindTag>,
    val status: String,
    val assetType: String,
    var itemTypeEnum: MindMeditationItemTypeEnum = MindMeditationItemTypeEnum.MEDITATION_RV_ITEM,
    var mindFooterButtonMetaData: MindFooterButtonMetaData = MindFooterButtonMetaData(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(shortDescription)
        parcel.writeString(previewUrl)
        parcel.writeString(assetUrl)
        // The media data is written inline with no length marker, so the reader must take in
        // exactly what this call writes before it reads scope.
        mediaData.writeToParcel(parcel, flags)
        parcel.writeString(scope)
        parcel.writeInt(priority)
        parcel.writeString(languagesSupported)
        // The tag count goes before the tags so the reader knows how many to rebuild. For example,
        // two tags are written as 2 followed by two tag blocks.
        parcel.writeInt(tagList.size)
        tagList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        parcel.writeString(assetType)
        // The enum is stored by its name, not its position. On the reading side, valueOf throws
        // IllegalArgumentException if that name is not a constant there.
        parcel.writeString(itemTypeEnum.name)
        mindFooterButtonMetaData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MindMeditation> {
        override fun createFromParcel(parcel: Parcel): MindMeditation {
            // Each string read uses a non-null assertion, so a null in the parcel throws
            // NullPointerException. The writer only sends non-null String properties.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val shortDescription = parcel.readString()!!
            val previewUrl = parcel.readString()!!
            val assetUrl = parcel.readString()!!
            val mediaData = MindMediaData.CREATOR.createFromParcel(parcel)
            val scope = parcel.readString()!!
            val priority = parcel.readInt()
            val languagesSupported = parcel.readString()!!
            // Tags are stored as a count followed by each tag's own parcel data
            val tagCount = parcel.readInt()
            // Capacity is preset to the count read just above. A count of zero gives an empty list
            // and skips the loop.
            val tagList = ArrayList<MindTag>(tagCount)
            for (index in 0 until tagCount) {
                // Tags are rebuilt through kotlinx.parcelize's parcelableCreator, while media data
                // and footer metadata use their explicit CREATOR fields.
                tagList.add(parcelableCreator<MindTag>().createFromParcel(parcel))
            }
            val status = parcel.readString()!!
            val assetType = parcel.readString()!!
            val itemTypeEnum = MindMeditationItemTypeEnum.valueOf(parcel.readString()!!)
            val mindFooterButtonMetaData = MindFooterButtonMetaData.CREATOR.createFromParcel(parcel)
            return MindMeditation(
                id,
                title,
                description,
                shortDescription,
                previewUrl,
                assetUrl,
                mediaData,
                scope,
                priority,
                languagesSupported,
                tagList,
                status,
                assetType,
                itemTypeEnum,
                mindFooterButtonMetaData
            )
        }

        override fun newArray(size: Int): Array<MindMeditation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindMeditation> = Creator()
    }
}
