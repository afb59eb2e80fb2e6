/*
 * Wraps one doctor-detail lookup so callers can invoke it like a suspend function.
 */
package app.doctor

class DoctorDetailRequest(
    val repository: DoctorNetworkRepository,
    val doctorId: String,
) {
    suspend operator fun invoke() = with(repository) {
        doctorApi.getDoctorDetail(doctorId)
    }
}
