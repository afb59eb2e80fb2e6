/*
 * Holds one public challenge id, which defaults to an empty string.
 */
package com.dravatro.aktivocore.data.models.queries

data class PublicChallengeDetailsQuery(
    val publicChallengeId: String = ""
) {
    /**
     * Builds the same text a data class would generate for this single field.
     */
    override fun toString() = "PublicChallengeDetailsQuery(publicChallengeId=" +
        publicChallengeId +
        ")"
}
