/*
 * Turns a list of profile question schemas into ProfileQuestionsData objects, one per entry and in
 * the same order. Code and status go through each enum's safeValueOf, and order is copied
 * unchanged. A null or empty input returns a new empty list.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.userprofile.profilequestions.ProfileQuestionsCodeEnum
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.ProfileQuestionsData
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.ProfileQuestionsStatusEnum
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.schemas.ProfileQuestionsDataSchema

import java.util.ArrayList

class UserProfileMappingUtils {
    fun createProfileQuestionsDataListFromSchema(profileQuestionsDataSchemaList: ArrayList<ProfileQuestionsDataSchema>?): ArrayList<ProfileQuestionsData> {
        val profileQuestionsDataList = ArrayList<ProfileQuestionsData>()
        if (!profileQuestionsDataSchemaList.isNullOrEmpty()) {
            // Every schema entry produces exactly one output item, so the result has the same size
            // as the input.
            profileQuestionsDataSchemaList.forEach {
                val profileQuestionsData = ProfileQuestionsData()
                profileQuestionsData.code = ProfileQuestionsCodeEnum.safeValueOf(it.code)
                profileQuestionsData.status = ProfileQuestionsStatusEnum.safeValueOf(it.status)
                profileQuestionsData.order = it.order
                profileQuestionsDataList.add(profileQuestionsData)
            }
        }
        // The result is never null, even when the input is null.
        return profileQuestionsDataList
    }
}
