package app.doctor

class DoctorDiscoveryInstantDoctorsRequest(
    val repository: DoctorNetworkRepository,
    val pageSize: Int,
    val pageToken: String
) {
    /**
     * Always passes "default"; pageSize and pageToken are forwarded without checks.
     */
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorDiscoveryInstantDoctors(
            "default",
            pageSize,
            pageToken,
        )
    }
}
