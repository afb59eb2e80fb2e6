package app.data.content

class BannersLoader(private val repository: ContentSource, private val key: String) : suspend () -> ContentDocument? {
    /**
     * Fetches "app-banners" under the constructor key. ContentSource.execute turns errors into Failure.
     */
    override suspend fun invoke(): ContentDocument? = repository.source.fetch("app-banners", key)
}
