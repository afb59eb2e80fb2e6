package app.data.content

class SearchFiltersLoader(private val repository: ContentSource) {
    /**
     * Always requests the "published" entries of "app-search-filters". Errors return as Failure.
     */
    suspend operator fun invoke(): CallResult<List<SearchFilterDto>> =
        repository.execute { repository.source.fetch("app-search-filters", "published") }
}
