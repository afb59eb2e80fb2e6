package app.data.content

class QuickActionsLoader(private val repository: ContentSource) : suspend () -> ContentDocument? {
    /**
     * Always requests the "published" entries of "app-quick-actions". ContentSource.execute turns errors into Failure.
     */
    override suspend fun invoke(): ContentDocument? = repository.source.fetch("app-quick-actions", "published")
}
