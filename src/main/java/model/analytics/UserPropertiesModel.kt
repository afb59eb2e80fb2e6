package model.analytics

/**
 * Holds a user id together with the properties of that user.
 */
data class UserPropertiesModel(
    val userId: String,
    val properties: Map<*, *>
)
