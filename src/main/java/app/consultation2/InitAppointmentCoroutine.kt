package app.consultation2

import okhttp3.MultipartBody
import okhttp3.RequestBody

class InitAppointmentCoroutine(private val repository: ConsultationRepository, private val patientMap: HashMap<*, *>, private val slotList: ArrayList<*>, private val documentList: ArrayList<*>) {
    /**
     * The arguments are forwarded as given, with no copying or checks here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = repository.consultationApi.initAppointment(
        patientMap as Map<String, RequestBody?>, slotList as List<MultipartBody.Part?>, documentList as List<MultipartBody.Part?>
    )
}
