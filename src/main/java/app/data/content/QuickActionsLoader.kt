package app.data.content

class QuickActionsLoader(private val repository: ContentSource) {
    /**
     * Always requests the "published" entries of "app-quick-actions". Errors return as Failure.
     */
    suspend operator fun invoke(): CallResult<List<QuickActionDto>> =
        repository.execute { repository.source.fetch("app-quick-actions", "published") }
}
