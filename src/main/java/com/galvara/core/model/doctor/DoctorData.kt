/*
 * Holds one doctor profile that is read from JSON through Moshi and passed between Android
 * components through a Parcel. The @Json names map the JSON keys onto the Kotlin property names.
 * writeToParcel and Creator.createFromParcel form a hand-written pair that must write and read
 * every field in exactly the same order, because a Parcel carries no field names. The CREATOR
 * field in the companion is what the platform uses to rebuild the object.
 */
package com.galvara.core.model.doctor

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The last three parameters have defaults, so callers may leave them out; all other parameters
 * must be given, and only privileges and specialties may be null.
 */
data class DoctorData(
        val id: String,
        @Json(name = "associatePrivileges")
        val privileges: List<PrivilegeData>?,
        @Json(name = "availableLanguage")
        val availableLanguages: List<String>,
        @Json(name = "consultationCase")
        val numberOfCases: Int,
        @Json(name = "consultationDuration")
        val consultationDuration: Int,
        @Json(name = "consultationFee")
        val consultationFee: Double,
        val name: List<MultiLanguageString>,
        val profileImage: String,
        val rating: Double,
        val specialties: List<SpecialtyData>?,
        @Json(name = "specialtyDesc")
        val primarySpecialty: List<MultiLanguageString>,
        val workPlace: List<MultiLanguageString>,
        val workExperience: List<MultiLanguageString>,
        @Json(name = "channels")
        val availableConsultationTypes: List<ConsultationType>,
        val consultingAreas: List<String> = emptyList(),
        val supportsScheduleBooking: Boolean = true,
        val subspecialties: List<String> = emptyList()

) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so adding, removing or reordering a field means changing both methods together, or
     * every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (privileges == null) {
            // A 0 flag alone marks a null list, so nothing else follows it. For example,
            // privileges of null writes just 0, while an empty list writes 1 and then 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so that the reader knows how many elements to rebuild before it
            // reads the next field.
            parcel.writeInt(privileges.size)
            privileges.forEach {
                // Elements are written directly rather than through writeParcelable, so no class
                // name goes into the Parcel, and the reader must already know the element type.
                it.writeToParcel(parcel, flags)
            }
        }

        // These lists are never null, and the reader treats a null here as an error through
        // createStringArrayList()!!.
        parcel.writeStringList(availableLanguages)
        parcel.writeInt(numberOfCases)
        parcel.writeInt(consultationDuration)
        parcel.writeDouble(consultationFee)
        // Each non-null list is a size followed by its elements. For example, two names write 2
        // and then two MultiLanguageString entries.
        parcel.writeInt(name.size)
        name.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(profileImage)
        parcel.writeDouble(rating)
        if (specialties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialties.size)
            specialties.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(primarySpecialty.size)
        primarySpecialty.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(workPlace.size)
        workPlace.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(workExperience.size)
        workExperience.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(availableConsultationTypes.size)
        availableConsultationTypes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(consultingAreas)
        // The Boolean is stored as an int, and the reader takes any nonzero value as true.
        parcel.writeInt(if (supportsScheduleBooking) 1 else 0)
        parcel.writeStringList(subspecialties)
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DoctorData> {
        // Nullable lists are preceded by a 0/1 presence flag, every list by its size
        override fun createFromParcel(parcel: Parcel): DoctorData {
            // The arguments are positional and each read consumes the Parcel in write order, so
            // they must match both the constructor and writeToParcel one for one. A readString()!!
            // throws if a null was written.
            return DoctorData(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<PrivilegeData>(size).apply { repeat(size) { add(parcelableCreator<PrivilegeData>().createFromParcel(parcel)) } }
                    },
                    parcel.createStringArrayList()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt().let { size ->
                        ArrayList<MultiLanguageString>(size).apply { repeat(size) { add(parcelableCreator<MultiLanguageString>().createFromParcel(parcel)) } }
                    },
                    parcel.readString()!!,
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<SpecialtyData>(size).apply { repeat(size) { add(parcelableCreator<SpecialtyData>().createFromParcel(parcel)) } }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<MultiLanguageString>(size).apply { repeat(size) { add(parcelableCreator<MultiLanguageString>().createFromParcel(parcel)) } }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<MultiLanguageString>(size).apply { repeat(size) { add(parcelableCreator<MultiLanguageString>().createFromParcel(parcel)) } }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<MultiLanguageString>(size).apply { repeat(size) { add(parcelableCreator<MultiLanguageString>().createFromParcel(parcel)) } }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<ConsultationType>(size).apply { repeat(size) { add(ConsultationType.CREATOR.createFromParcel(parcel)) } }
                    },
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!
            )
        }

        /**
         * The platform uses this when it unparcels arrays of DoctorData, and the slots start as
         * null.
         */
        override fun newArray(size: Int): Array<DoctorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorData> = Creator()
    }
}
