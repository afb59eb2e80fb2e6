/*
 * Plain holder for a mind score record, with mutable fields that default to zero or an empty
 * string.
 */
package com.dravatro.aktivocore.data.models.mind.data

data class MindScore(

    var score: Int = 0,
    var refDate: String = "",
    var risk: String = "",
    var entityId: String = "",
    var mindScore: Int = 0,
    var createdAt: String = "",
)
