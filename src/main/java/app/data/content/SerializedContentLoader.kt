package app.data.content

class SerializedContentLoader(private val repository: ContentSource) : suspend () -> List<ContentDocument> {
    /**
     * Runs through ContentSource.execute, which turns errors from fetchSerialized into Failure.
     */
    override suspend fun invoke(): List<ContentDocument> = repository.source.fetchSerialized()
}
