package app.doctor

class DoctorDiscoveryScheduledDoctorsRequest(
    val repository: DoctorNetworkRepository,
    val pageSize: Int,
    val pageToken: String
) {
    /**
     * Always passes "default"; pageSize and pageToken are forwarded without checks.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorDiscoveryScheduledDoctors(
            "default",
            pageSize,
            pageToken,
        )
    }
}
