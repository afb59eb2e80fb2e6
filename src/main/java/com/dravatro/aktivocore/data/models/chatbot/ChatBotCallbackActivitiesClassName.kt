/*
 * Holds thirteen optional, mutable string fields that all default to null, so an instance can be
 * built with only some set and the rest assigned later.
 */
package com.dravatro.aktivocore.data.models.chatbot

/**
 * As a data class, equals, hashCode and copy cover every field, so changing any var after use as a
 * map key alters its hash.
 */
data class ChatBotCallbackActivitiesClassName(
    var fibreSmartCheckerActivityClassName: String? = null,
    var meditationListActivityClassName: String? = null,
    var mindArticleListActivityClassName: String? = null,
    var mindScoreAssessmentActivityClassName: String? = null,
    var mindHomeActivityClassName: String? = null,
    var mindDisclaimerActivityClassName: String? = null,
    var mindArticleDetailsActivityClassName: String? = null,
    var mindMeditationPlayerActivityClassName: String? = null,
    var mindGoalListActivityClassName: String? = null,
    var mindQuizListActivityClassName: String? = null,
    var mindQuizStartActivityClassName: String? = null,
    var reminderListActivityClassName: String? = null,
    var statsDataActivityClassName: String? = null
)
