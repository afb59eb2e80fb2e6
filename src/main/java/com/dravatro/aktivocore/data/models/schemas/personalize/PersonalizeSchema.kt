/*
 * Wraps the top-level payload: "personalizations" parses into PersonalizationSchema and "feedback"
 * into FeedbackDataSchema, and either stays null when its key is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize

import com.dravatro.aktivocore.data.models.schemas.personalize.feedback.FeedbackDataSchema
import com.google.gson.annotations.SerializedName

data class PersonalizeSchema(
    @field:SerializedName("personalizations")
    var personalizations: PersonalizationSchema?,

    @field:SerializedName("feedback")
    var feedbackDataSchema : FeedbackDataSchema?

)
