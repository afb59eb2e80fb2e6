package app.doctor

class DoctorAvailableTimeslotsRequest(
    val repository: DoctorNetworkRepository,
    val doctorId: String,
    val endAt: String,
) {
    /**
     * Always passes "video"; only doctorId and endAt vary per request.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorAvailableTimeslots(
            doctorId,
            endAt,
            "video",
        )
    }
}
