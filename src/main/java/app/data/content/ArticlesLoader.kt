package app.data.content

class ArticlesLoader(private val repository: ContentSource, private val key: String) : suspend () -> ContentDocument? {
    /**
     * Fetches "app-articles" under the constructor key. ContentSource.execute turns errors into Failure.
     */
    override suspend fun invoke(): ContentDocument? = repository.source.fetch("app-articles", key)
}
