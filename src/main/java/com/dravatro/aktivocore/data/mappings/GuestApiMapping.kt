/*
 * Turns public challenge API schemas, whose fields may be null, into PublicChallenges models with
 * no nulls: missing text becomes an empty string, a missing enrolment flag becomes false, and
 * missing participant or day counts become 0. One method maps a single schema and the other maps a
 * list, but each writes out the same field-by-field defaults on its own, so a changed default or a
 * new field has to be made in both.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.publicchallenges.PublicChallenges
import com.dravatro.aktivocore.data.models.schemas.publicchallenges.PublicChallengesSchema

class GuestApiMapping {

    /**
     * Get Public Challenge Details from API response.
     */
    fun getPublicChallengeDetailsFromSchema(publicChallengesSchema: PublicChallengesSchema): PublicChallenges {
        // Target is a string here, so a missing target becomes an empty string rather than 0.
        return PublicChallenges(
            id = publicChallengesSchema.id ?: "",
            title = publicChallengesSchema.title ?: "",
            challengeType = publicChallengesSchema.challengeType ?: "",
            description = publicChallengesSchema.description ?: "",
            startDate = publicChallengesSchema.startDate ?: "",
            endDate = publicChallengesSchema.endDate ?: "",
            isEnrolled = publicChallengesSchema.isEnrolled ?: false,
            numberOfParticipants = publicChallengesSchema.numberOfParticipants ?: 0,
            imageUrl = publicChallengesSchema.imageUrl ?: "",
            days = publicChallengesSchema.days ?: 0,
            scoredBy = publicChallengesSchema.scoredBy ?: "",
            categoryName = publicChallengesSchema.categoryName ?: "",
            target = publicChallengesSchema.target ?: "",
        )
    }

    /**
     * Get Public Challenges List from API response.
     */
    fun getPublicChallengesFromSchema(publicChallengesSchemaList: List<PublicChallengesSchema>): List<PublicChallenges> {
        val mappedList = mutableListOf<PublicChallenges>()
        // map is used only to walk the list; its result is dropped and each model is appended to
        // mappedList, so the output keeps the input order and an empty input returns an empty
        // list.
        publicChallengesSchemaList.map {
            mappedList.add(
                PublicChallenges(
                    id = it.id ?: "",
                    title = it.title ?: "",
                    challengeType = it.challengeType ?: "",
                    description = it.description ?: "",
                    startDate = it.startDate ?: "",
                    endDate = it.endDate ?: "",
                    isEnrolled = it.isEnrolled ?: false,
                    numberOfParticipants = it.numberOfParticipants ?: 0,
                    imageUrl = it.imageUrl ?: "",
                    days = it.days ?: 0,
                    scoredBy = it.scoredBy ?: "",
                    categoryName = it.categoryName ?: "",
                    target = it.target ?: ""

                )
            )
        }
        return mappedList
    }
}
