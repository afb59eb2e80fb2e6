/*
 * Holds follow-up consultation details as a value object that can travel in a Parcel. Equality,
 * hashing and toString cover all six fields. writeToParcel flattens the fields in declaration
 * order and encodes the optional channel as a 0/1 presence flag followed by its name.
 */
package app.payment.checkout

import android.os.Parcel
import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.util.Date

class FollowUpDetails(
    val consultationDate: Date?,
    val consultationPeriodString: String,
    val consultationChannel: DoctorConsultationChannel?,
    val doctorName: String,
    val doctorPhoto: String,
    val doctorRating: String
) : PaymentParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowUpDetails) return false

        if (consultationDate != other.consultationDate) return false
        if (consultationPeriodString != other.consultationPeriodString) return false
        if (consultationChannel != other.consultationChannel) return false
        if (doctorName != other.doctorName) return false
        if (doctorPhoto != other.doctorPhoto) return false
        if (doctorRating != other.doctorRating) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a nullable value yields 0 for null. For example, a null date and a
        // null channel each add 0, and the four string hashes are folded in with the usual 31
        // multiplier.
        var result = consultationDate.hashCode()
        result = 31 * result + consultationPeriodString.hashCode()
        result = 31 * result + consultationChannel.hashCode()
        result = 31 * result + doctorName.hashCode()
        result = 31 * result + doctorPhoto.hashCode()
        result = 31 * result + doctorRating.hashCode()
        return result
    }

    override fun toString(): String =
        "FollowUp(consultationDate=$consultationDate, consultationPeriodString=$consultationPeriodString, consultationChannel=$consultationChannel, doctorName=$doctorName, doctorPhoto=$doctorPhoto, doctorRating=$doctorRating)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeSerializable(consultationDate)
        dest.writeString(consultationPeriodString)
        // Any reader must take the fields in this exact order and read this flag before deciding
        // whether a name string follows. A null channel writes 0 and no name.
        dest.writeInt(if (consultationChannel == null) 0 else 1)
        if (consultationChannel != null) {
            dest.writeString(consultationChannel.name)
        }
        dest.writeString(doctorName)
        dest.writeString(doctorPhoto)
        dest.writeString(doctorRating)
    }

    companion object {
        @JvmField
        val CREATOR = PaymentParcelableCreator(0)
    }
}
