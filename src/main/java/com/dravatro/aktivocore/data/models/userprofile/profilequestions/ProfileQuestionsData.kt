/*
 * Holds one profile question's code, completion status and order, with unknown markers and order
 * -1 as defaults.
 */
package com.dravatro.aktivocore.data.models.userprofile.profilequestions

data class ProfileQuestionsData(
    var code: ProfileQuestionsCodeEnum = ProfileQuestionsCodeEnum.unknown,
    var status: ProfileQuestionsStatusEnum = ProfileQuestionsStatusEnum.Unknown,
    var order: Int = -1
) {
    override fun toString(): String {
        return "ProfileQuestionsData(code=$code, status=$status, order=$order)"
    }
}
