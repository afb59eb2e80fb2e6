package app.data.content

class SearchFiltersLoader(private val repository: ContentSource) : suspend () -> ContentDocument? {
    /**
     * Always requests the "published" entries of "app-search-filters". ContentSource.execute turns errors into Failure.
     */
    override suspend fun invoke(): ContentDocument? = repository.source.fetch("app-search-filters", "published")
}
