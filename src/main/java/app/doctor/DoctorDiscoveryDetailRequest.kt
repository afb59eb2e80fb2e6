/*
 * Fetches a doctor's discovery detail through the repository's doctorApi, always passing the fixed
 * argument "default".
 */
package app.doctor

class DoctorDiscoveryDetailRequest(
    val repository: DoctorNetworkRepository,
    val doctorId: String,
) {
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorDiscoveryDetail(
            doctorId,
            "default",
        )
    }
}
