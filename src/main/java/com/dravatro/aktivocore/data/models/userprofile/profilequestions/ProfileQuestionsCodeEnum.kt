/*
 * Turns a question code name into the enum, returning unknown for null or for any name that
 * matches no constant.
 */
package com.dravatro.aktivocore.data.models.userprofile.profilequestions

enum class ProfileQuestionsCodeEnum {
    profileQuestions,
    unknown;

    companion object {
        fun safeValueOf(name: String?): ProfileQuestionsCodeEnum {
            if (name == null) return unknown
            return try {
                valueOf(name)
            } catch (ex: IllegalArgumentException) {
                unknown
            }
        }
    }
}
