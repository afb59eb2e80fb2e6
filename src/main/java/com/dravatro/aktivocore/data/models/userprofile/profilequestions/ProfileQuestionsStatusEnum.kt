/*
 * Turns a question status name into the enum, returning Unknown for null or for any name that
 * matches no constant.
 */
package com.dravatro.aktivocore.data.models.userprofile.profilequestions

enum class ProfileQuestionsStatusEnum {
    Complete,
    Incomplete,
    Unknown;

    companion object {
        fun safeValueOf(name: String?): ProfileQuestionsStatusEnum {
            if (name == null) return Unknown
            return try {
                valueOf(name)
            } catch (ex: Exception) {
                Unknown
            }
        }
    }
}
