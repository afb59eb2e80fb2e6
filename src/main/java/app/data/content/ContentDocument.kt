package app.data.content

/** One entry of the app's content back office: its id and its fields. */
data class ContentDocument(
    val id: String,
    val data: Map<String, Any?>,
)
