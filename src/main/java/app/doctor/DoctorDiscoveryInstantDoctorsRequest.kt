package app.doctor

class DoctorDiscoveryInstantDoctorsRequest(
    val repository: DoctorNetworkRepository,
    val page: Int,
    val query: String
) {
    /**
     * Always passes "default"; page and query are forwarded without checks.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorDiscoveryInstantDoctors(
            "default",
            page,
            query,
        )
    }
}
