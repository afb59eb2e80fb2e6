/*
 * Holds one health row: an int id, a member id and two tokens.
 */
package app.database

public data class HealthEntity(
    public val id: Int,
    public val memberId: String,
    public val accessToken: String,
    public val refreshToken: String,
)
