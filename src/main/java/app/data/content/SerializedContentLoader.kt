package app.data.content

class SerializedContentLoader(private val repository: ContentSource) {
    /**
     * Errors from fetchSerialized return as Failure. Cancellation still propagates.
     */
    suspend operator fun invoke(): CallResult<Pair<String, ByteArray>> =
        repository.execute { repository.source.fetchSerialized() }
}
