/*
 * Bundles doctor data, an appointment payload and a consultation type into one Parcelable value;
 * Parcelize generates its parcel code, so each field must be a type Parcelize can write.
 */
package com.galvara.doctor.model

import android.os.Parcelable
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.DoctorData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SymptomGatheringPrerequisiteData(
    val doctorData: DoctorData,
    val appointmentPayload: AppointmentPayload,
    val consultationType: ConsultationType,
) : Parcelable
