/*
 * Mutable UI holder for one question: its group, id, Int title and type string.
 */
package com.galvara.core.model.consultation

data class QuestionUIModel(
    var questionGroupId: Int,
    var questionId: Int,
    var title: Int,
    var questionType: String
)
