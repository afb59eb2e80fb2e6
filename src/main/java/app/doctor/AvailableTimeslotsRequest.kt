package app.doctor

class AvailableTimeslotsRequest(
    val repository: DoctorNetworkRepository,
    val doctorId: Int,
    val startDate: String,
    val endDate: String
) {
    /**
     * Fetches timeslots for this request's doctor from startDate to endDate.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getAvailableTimeslot(
            doctorId,
            startDate,
            endDate
        )
    }
}
