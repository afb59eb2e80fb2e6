/*
 * Fetches one page of schedule doctors, passing page and pageSize to the repository's doctorApi
 * unchanged.
 */
package app.doctor

class ScheduleDoctorsRequest(
    val repository: DoctorNetworkRepository,
    val page: Int,
    val pageSize: Int
) {
    suspend operator fun invoke() = with(repository) {
        doctorApi.getScheduleDoctors(
            page,
            pageSize,
        )
    }
}
