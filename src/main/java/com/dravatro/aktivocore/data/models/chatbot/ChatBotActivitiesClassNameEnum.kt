/*
 * Enumerates fourteen constants for chatbot activity class names, the last being Unknown; Kotlin's
 * valueOf throws for any name not listed here.
 */
package com.dravatro.aktivocore.data.models.chatbot

enum class ChatBotActivitiesClassNameEnum {
    FibreSmartChecker,
    MeditationList,
    MindArticleList,
    MindScoreAssessment,
    MindHome,
    MindDisclaimer,
    MindArticleDetails,
    MindParticularMeditation,
    MindGoalList,
    MindQuiz,
    MindSpecificQuiz,
    ReminderList,
    StatsData,
    Unknown
}
