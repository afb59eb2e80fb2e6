/*
 * Carries one doctor record whose JSON keys Gson matches through the SerializedName annotations,
 * passes it between Android components as a Parcelable, and turns it into a DoctorUIModel for
 * display. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order and
 * with the same markers, or every later field is read from the wrong bytes. Most nullable fields
 * are preceded by an int flag, 0 for null and 1 for present, and lists then add their size before
 * their elements. map takes only the first entry of the name, workPlace and specialtyDesc lists,
 * and mapList applies map to each record.
 */
package com.galvara.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galvara.core.model.booking.GetInsuranceByDoctorIdData

/**
 * createFromParcel passes its values by position, so reordering these parameters also requires
 * reordering both parcel methods.
 */
data class LegacyDoctorData(
    @SerializedName("associatePrivileges") val associatePrivileges: List<GetInsuranceByDoctorIdData>?,
    @SerializedName("availableLanguage") val availableLanguage: List<String>?,
    @SerializedName("channels") val channels: List<Channel>?,
    @SerializedName("consultationCase") val consultationCase: Int?,
    @SerializedName("consultationDuration") val consultationDuration: Int?,
    @SerializedName("consultationFee") val consultationFee: Float?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: List<Name>?,
    @SerializedName("profileImage") val profileImage: String?,
    @SerializedName("rating") val rating: Double?,
    @SerializedName("score") val score: Int?,
    @SerializedName("specialties") val specialties: List<Specialty>?,
    @SerializedName("usid") val usid: String?,
    @SerializedName("workPlace") val workPlace: List<WorkPlace>?,
    @SerializedName("workExperience") val workExperience: List<WorkExperience>?,
    @SerializedName("specialtyDesc") val specialtyDesc: List<Specialty>?,
    @SerializedName("instantMeetStartAt") val instantMeetStartAt: String?,
    @SerializedName("instantMeetEndAt") val instantMeetEndAt: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyDoctorData> = object : Parcelable.Creator<LegacyDoctorData> {
            // Reads in the order writeToParcel writes. For a list, a flag of 0 gives null;
            // otherwise the next int is the element count, and repeat reads that many elements.
            // For example, two channels arrive as 1, 2, then two Channel entries.
            override fun createFromParcel(source: Parcel): LegacyDoctorData = LegacyDoctorData(
                if (source.readInt() == 0) null else ArrayList<GetInsuranceByDoctorIdData>().apply { repeat(source.readInt()) { add(GetInsuranceByDoctorIdData.CREATOR.createFromParcel(source)) } },
                source.createStringArrayList(),
                if (source.readInt() == 0) null else ArrayList<Channel>().apply { repeat(source.readInt()) { add(Channel.CREATOR.createFromParcel(source)) } },
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else ArrayList<Name>().apply { repeat(source.readInt()) { add(parcelableCreator<Name>().createFromParcel(source)) } },
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else ArrayList<Specialty>().apply { repeat(source.readInt()) { add(parcelableCreator<Specialty>().createFromParcel(source)) } },
                source.readString(),
                if (source.readInt() == 0) null else ArrayList<WorkPlace>().apply { repeat(source.readInt()) { add(parcelableCreator<WorkPlace>().createFromParcel(source)) } },
                if (source.readInt() == 0) null else ArrayList<WorkExperience>().apply { repeat(source.readInt()) { add(parcelableCreator<WorkExperience>().createFromParcel(source)) } },
                if (source.readInt() == 0) null else ArrayList<Specialty>().apply { repeat(source.readInt()) { add(parcelableCreator<Specialty>().createFromParcel(source)) } },
                source.readString(),
                source.readString(),
            )

            // Parcelable arrays start filled with nulls and are then filled by the framework.
            override fun newArray(size: Int): Array<LegacyDoctorData?> = arrayOfNulls(size)
        }

        /**
         * Each first-entry lookup is guarded by a size check, so an empty list gives null instead
         * of get(0) throwing. A null list counts as size 0 through the elvis operator.
         */
        fun map(data: LegacyDoctorData): DoctorUIModel {
            return DoctorUIModel(
                data.id,
                data.usid,
                if ((data.name?.size ?: 0) > 0) data.name?.get(0)?.name else null,
                data.profileImage,
                data.consultationDuration,
                data.consultationFee,
                data.availableLanguage,
                if ((data.workPlace?.size ?: 0) > 0) data.workPlace?.get(0)?.name else null,
                data.consultationCase,
                data.rating,
                data.score,
                data.channels,
                data.specialties,
                data.workExperience,
                if ((data.specialtyDesc?.size ?: 0) > 0) data.specialtyDesc?.get(0)?.name else null,
                data.associatePrivileges,
                data.instantMeetStartAt,
                data.instantMeetEndAt,
            )
        }

        /**
         * Keeps the input order, and an empty input gives an empty list.
         */
        fun mapList(data: List<LegacyDoctorData>) = data.map { map(it) }
    }

    /**
     * Returns 0, so no special parcel content, such as file descriptors, is declared.
     */
    override fun describeContents() = 0

    /**
     * with(dest) sends each unqualified write call to dest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size written after the flag tells createFromParcel how many elements to read. Each
        // element writes itself with the same flags.
        if (associatePrivileges == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(associatePrivileges.size)
            associatePrivileges.forEach { it.writeToParcel(dest, flags) }
        }
        // Parcel's string-list call records null itself, so no flag precedes it;
        // createStringArrayList reads it back.
        writeStringList(availableLanguage)
        if (channels == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(channels.size)
            channels.forEach { it.writeToParcel(dest, flags) }
        }
        // The flag keeps null distinct from a real 0. A null value writes only 0, while a value of
        // 0 writes 1 and then 0.
        if (consultationCase == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(consultationCase)
        }
        // Same flag-then-value pattern as consultationCase.
        if (consultationDuration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(consultationDuration)
        }
        // The value is written as a float, to match readFloat on the read side.
        if (consultationFee == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(consultationFee)
        }
        // id uses the same flag, so a missing id comes back as null rather than 0.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // Name entries use their own writeToParcel; the read side rebuilds them through
        // parcelableCreator.
        if (name == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(name.size)
            name.forEach { it.writeToParcel(dest, flags) }
        }
        // writeString records null itself, so it needs no flag.
        writeString(profileImage)
        // The rating is written as a double, to match readDouble.
        if (rating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(rating)
        }
        if (score == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(score)
        }
        // Written before usid, matching the read order.
        if (specialties == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(specialties.size)
            specialties.forEach { it.writeToParcel(dest, flags) }
        }
        // Like profileImage, it is written without a flag.
        writeString(usid)
        if (workPlace == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(workPlace.size)
            workPlace.forEach { it.writeToParcel(dest, flags) }
        }
        if (workExperience == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(workExperience.size)
            workExperience.forEach { it.writeToParcel(dest, flags) }
        }
        // specialtyDesc has the same element type as specialties but is a separate list with its
        // own flag and size.
        if (specialtyDesc == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(specialtyDesc.size)
            specialtyDesc.forEach { it.writeToParcel(dest, flags) }
        }
        // These two strings come last and are the final two values that createFromParcel reads.
        writeString(instantMeetStartAt)
        writeString(instantMeetEndAt)
    }
}
