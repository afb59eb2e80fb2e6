package app.doctor

class DoctorDiscoveryScheduledDoctorsRequest(
    val repository: DoctorNetworkRepository,
    val page: Int,
    val query: String
) {
    /**
     * Always passes "default"; page and query are forwarded without checks.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorDiscoveryScheduledDoctors(
            "default",
            page,
            query,
        )
    }
}
