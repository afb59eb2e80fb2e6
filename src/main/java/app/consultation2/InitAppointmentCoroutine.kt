/*
 * Sends the appointment form fields, allergy parts and attachment parts together to the
 * initAppointment endpoint.
 */
package app.consultation2

import okhttp3.MultipartBody
import okhttp3.RequestBody

class InitAppointmentCoroutine(private val repository: ConsultationRepository, private val fields: HashMap<*, *>, private val allergies: ArrayList<*>, private val attachments: ArrayList<*>) {
    /**
     * These casts are unchecked, so elements of the wrong type are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = repository.consultationApi.initAppointment(
        fields as Map<String, RequestBody?>, allergies as List<MultipartBody.Part?>, attachments as List<MultipartBody.Part?>
    )
}
