/*
 * Defers a doctor discovery request for one page, location and specialty until invoked, always
 * sending "default" as the first argument.
 */
package app.search4

import retrofit2.Response

class DoctorDiscoveryFetcher(
    private val repository: SearchRepositoryImpl,
    private val page: Int,
    private val location: String,
    private val specialty: String,
) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return repository.searchApi.searchDoctorDiscovery("default", page, location, specialty)
    }
}
