package app.data.content

class BannersLoader(private val repository: ContentSource, private val key: String) {
    /**
     * Fetches "app-banners" under the constructor key. Errors come back as Failure.
     */
    suspend operator fun invoke(): CallResult<List<BannerDto>> =
        repository.execute { repository.source.fetch("app-banners", key) }
}
