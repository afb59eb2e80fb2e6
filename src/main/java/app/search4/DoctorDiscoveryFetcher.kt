package app.search4

class DoctorDiscoveryFetcher(
    private val repository: SearchRepositoryImpl,
    private val page: Int,
    private val location: String,
    private val specialty: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The first argument is always the fixed value "default".
        return repository.searchApi.searchDoctorDiscovery("default", page, location, specialty)
    }
}
