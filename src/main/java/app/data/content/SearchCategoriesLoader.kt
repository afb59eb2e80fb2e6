package app.data.content

class SearchCategoriesLoader(private val repository: ContentSource) : suspend () -> ContentDocument? {
    /**
     * Always requests the "published" entries of "app-search-categories". ContentSource.execute
     * turns errors into Failure.
     */
    override suspend fun invoke(): ContentDocument? = repository.source.fetch("app-search-categories", "published")
}
