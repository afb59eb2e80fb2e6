package app.doctor

class AvailableTimeslotsRequest(
    val repository: DoctorNetworkRepository,
    val doctorId: Int,
    val date: String,
    val timezone: String
) {
    /**
     * Fetches timeslots for this request's doctor, date and timezone.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getAvailableTimeslot(
            doctorId,
            date,
            timezone
        )
    }
}
