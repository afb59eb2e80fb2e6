/*
 * Parcelable record of an appointment's number, start and end times, doctor profile and session
 * channel.
 */
package com.galvara.core.model.consultation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsultationDataModel(
    val appointmentNumber: String,
    val appointmentTime: String,
    val appointmentEndTime: String,
    val doctorProfile: DoctorProfile,
    val sessionChannel: SessionChannel
) : Parcelable {

    /**
     * Copies the three appointment fields from a PreConsultationModel, takes the profile and
     * channel as given, and reorders all five into the primary constructor.
     */
    constructor(
        preConsultationModel: PreConsultationModel,
        sessionChannel: SessionChannel,
        doctorProfile: DoctorProfile
    ): this(
        preConsultationModel.appointmentNumber,
        preConsultationModel.appointmentTime,
        preConsultationModel.appointmentEndTime,
        doctorProfile,
        sessionChannel
    )

}
