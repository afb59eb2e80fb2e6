package app.doctor

class DoctorAvailableTimeslotsRequest(
    val repository: DoctorNetworkRepository,
    val doctorId: String,
    val date: String,
) {
    /**
     * Always passes "video"; only doctorId and date vary per request.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorAvailableTimeslots(
            doctorId,
            date,
            "video",
        )
    }
}
