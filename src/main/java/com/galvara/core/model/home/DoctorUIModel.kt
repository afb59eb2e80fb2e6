/*
 * Holds a doctor's details as nullable fields and implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: fields go in constructor order, numbers behind a
 * presence flag, and lists behind a flag and a size. Nested Channel, Specialty, WorkExperience and
 * GetInsuranceByDoctorIdData elements are written inline through their own writeToParcel and read
 * through their creators. mapToLegacy separately copies a model into LegacyDoctorData, wrapping
 * name, work place and specialties description into one-element lists.
 */
package com.galvara.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galvara.core.model.booking.GetInsuranceByDoctorIdData

class DoctorUIModel(
    val id: Int?,
    val usid: String?,
    val name: String?,
    val profileImage: String?,
    val consultationDuration: Int?,
    val consultationFee: Float?,
    val availableLanguage: List<String>?,
    val workPlace: String?,
    val consultationCase: Int?,
    val rating: Double?,

    val score: Int?,
    val channels: List<Channel>?,
    val specialties: List<Specialty>?,
    val workExperience: List<WorkExperience>?,
    val specialtiesDesc: String?,
    val associatePrivileges: List<GetInsuranceByDoctorIdData>?,
    val instantMeetStartAt: String?,
    val instantMeetEndAt: String?

) : Parcelable {

    /**
     * Builds the result only from the doctor argument, not from this instance's fields. Name,
     * workPlace and specialtiesDesc each become a one-element list even when the source string is
     * null, and the wrapper's other constructor arguments get a 0 and empty strings. All other
     * values are passed through as they are.
     */
    fun mapToLegacy(doctor: DoctorUIModel): LegacyDoctorData {
        val id = doctor.id
        val usid = doctor.usid
        val name = listOf(Name("", doctor.name))
        val profileImage = doctor.profileImage
        val consultationDuration = doctor.consultationDuration
        val consultationFee = doctor.consultationFee
        val availableLanguage = doctor.availableLanguage
        val workPlace = listOf(WorkPlace("", doctor.workPlace))

        val specialtiesDesc = listOf(Specialty(0, "", doctor.specialtiesDesc))
        val consultationCase = doctor.consultationCase
        val rating = doctor.rating
        val specialties = doctor.specialties
        val associatePrivileges = doctor.associatePrivileges
        val channels = doctor.channels
        val score = doctor.score
        val workExperience = doctor.workExperience
        val instantMeetStartAt = doctor.instantMeetStartAt
        val instantMeetEndAt = doctor.instantMeetEndAt

        // Arguments are positional, so this order has to follow LegacyDoctorData's constructor,
        // and it differs from the order of DoctorUIModel's own fields.
        return LegacyDoctorData(
            associatePrivileges,
            availableLanguage,
            channels,
            consultationCase,
            consultationDuration,
            consultationFee,
            id,
            name,
            profileImage,
            rating,
            score,
            specialties,
            usid,
            workPlace,
            workExperience,
            specialtiesDesc,
            instantMeetStartAt,
            instantMeetEndAt
        )

    }

    /**
     * A Parcel has no field names, so the field order here must match createFromParcel exactly.
     * For example, an id of 7 and a null consultationDuration write 1 and 7 for id, then the usid,
     * name and profileImage strings, then a lone 0 for the duration.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(usid)
        dest.writeString(name)
        dest.writeString(profileImage)
        if (consultationDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(consultationDuration)
        }
        if (consultationFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The fee is written as a float, so the reader must use readFloat; a readInt there
            // would misread every later field.
            dest.writeFloat(consultationFee)
        }
        // No presence flag is needed here: writeStringList stores its own length, with a marker
        // for null, and createStringArrayList reads that back.
        dest.writeStringList(availableLanguage)
        dest.writeString(workPlace)
        if (consultationCase == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(consultationCase)
        }
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(score)
        }
        // Each list is written as a flag, then a size, then its elements. Two channels write 1 and
        // 2, then the first channel's currency, flagged duration, flagged price and type, then the
        // same fields for the second.
        if (channels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(channels.size)
            // Each element writes inline into this same parcel, so its own field order becomes
            // part of this format.
            channels.forEach { it.writeToParcel(dest, flags) }
        }
        if (specialties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(specialties.size)
            specialties.forEach { it.writeToParcel(dest, flags) }
        }
        if (workExperience == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workExperience.size)
            workExperience.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(specialtiesDesc)
        if (associatePrivileges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(associatePrivileges.size)
            associatePrivileges.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(instantMeetStartAt)
        dest.writeString(instantMeetEndAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorUIModel> {
        override fun createFromParcel(parcel: Parcel): DoctorUIModel {
            // Nullable values are preceded by a presence flag, lists also by their size
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val usid = parcel.readString()
            val name = parcel.readString()
            val profileImage = parcel.readString()
            val consultationDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val consultationFee = if (parcel.readInt() == 0) null else parcel.readFloat()
            val availableLanguage = parcel.createStringArrayList()
            val workPlace = parcel.readString()
            val consultationCase = if (parcel.readInt() == 0) null else parcel.readInt()
            val rating = if (parcel.readInt() == 0) null else parcel.readDouble()
            val score = if (parcel.readInt() == 0) null else parcel.readInt()
            val channels = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Each createFromParcel call consumes exactly one element's fields, so repeating
                // it size times leaves the parcel positioned at the specialties data.
                ArrayList<Channel>(size).also { list ->
                    repeat(size) { list.add(Channel.CREATOR.createFromParcel(parcel)) }
                }
            }
            val specialties = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Specialty>(size).also { list ->
                    repeat(size) { list.add(parcelableCreator<Specialty>().createFromParcel(parcel)) }
                }
            }
            val workExperience = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<WorkExperience>(size).also { list ->
                    repeat(size) { list.add(parcelableCreator<WorkExperience>().createFromParcel(parcel)) }
                }
            }
            val specialtiesDesc = parcel.readString()
            val associatePrivileges = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<GetInsuranceByDoctorIdData>(size).also { list ->
                    repeat(size) { list.add(GetInsuranceByDoctorIdData.CREATOR.createFromParcel(parcel)) }
                }
            }
            val instantMeetStartAt = parcel.readString()
            val instantMeetEndAt = parcel.readString()
            // The positional arguments follow the class's parameter order, which matches the read
            // order above.
            return DoctorUIModel(
                id,
                usid,
                name,
                profileImage,
                consultationDuration,
                consultationFee,
                availableLanguage,
                workPlace,
                consultationCase,
                rating,
                score,
                channels,
                specialties,
                workExperience,
                specialtiesDesc,
                associatePrivileges,
                instantMeetStartAt,
                instantMeetEndAt
            )
        }

        /**
         * Allocates a typed array whose slots start as null.
         */
        override fun newArray(size: Int): Array<DoctorUIModel?> {
            return arrayOfNulls(size)
        }
    }

}
