package ui.model

/**
 * Banner image and the colors of its title and body text.
 */
class BannerContent(
        val image: String? = null,
        val titleTextColor: String? = null,
        val bodyTextColor: String? = null
)
