package app.consultation2

class InitAppointmentCoroutine(private val repository: ConsultationRepository, private val patientMap: HashMap<*, *>, private val slotList: ArrayList<*>, private val documentList: ArrayList<*>) {
    /**
     * The arguments are forwarded as given, with no copying or checks here.
     */
    suspend operator fun invoke() = repository.consultationApi.initAppointment(patientMap, slotList, documentList)
}
