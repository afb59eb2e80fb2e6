package app.search4

class PopularKeywordsFetcher(
    private val repository: SearchRepositoryImpl,
) : suspend () -> Any? {
    /**
     * Returns the API response untyped; exceptions from the call propagate.
     */
    override suspend fun invoke(): Any? {
        return repository.searchApi.getPopularSearchKeywords()
    }
}
