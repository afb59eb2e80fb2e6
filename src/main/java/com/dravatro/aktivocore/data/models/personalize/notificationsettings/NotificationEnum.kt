/*
 * Names the notification types, which Notification parcels by constant name, so a renamed constant
 * no longer matches names written earlier.
 */
package com.dravatro.aktivocore.data.models.personalize.notificationsettings

enum class NotificationEnum {
    // notification types
    home,
    homeExercise,
    homeSleep,
    homeSedentary,
    learnMore,
    social,
    socialComments,
    socialArticle,
    challenge,
    challengeDetail,
    statsAktivoScore,
    statsExercise,
    statsLipa,
    statsSb,
    statsSleep,
    statsSteps
    ;
}
