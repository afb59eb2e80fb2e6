package app.data.content

class ArticlesLoader(private val repository: ContentSource, private val key: String) {
    /**
     * Fetches "app-articles" under the constructor key. Errors come back as Failure.
     */
    suspend operator fun invoke(): CallResult<List<ArticleDto>> =
        repository.execute { repository.source.fetch("app-articles", key) }
}
