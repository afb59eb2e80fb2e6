package app.search3

/**
 * Represents the key used to cache page tokens for pagination in the doctor search flow.
 * 
 * Page tokens returned by the server are scoped to a specific [query] and [generation].
 * The [generation] is incremented whenever a search starts at offset 0, which begins a fresh pagination session.
 * The [offset] represents the zero-based offset of the items.
 */
data class PageTokenKey(
    val query: String,
    val generation: Int,
    val offset: Int
)
