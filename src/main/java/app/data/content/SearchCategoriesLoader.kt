package app.data.content

class SearchCategoriesLoader(private val repository: ContentSource) {
    /**
     * Always requests the "published" entries of "app-search-categories". Errors return as
     * Failure.
     */
    suspend operator fun invoke(): CallResult<List<SearchCategoryDto>> =
        repository.execute { repository.source.fetch("app-search-categories", "published") }
}
