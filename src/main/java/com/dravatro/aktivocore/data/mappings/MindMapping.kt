/*
 * Builds mind-feature models from server data: meditation payloads and quiz items from org.json
 * objects, and the latest score from an already parsed schema. getMeditationData reads the
 * top-level fields, then hands the nested mediaData object and tagList array to the two private
 * helpers. The JSON methods read each key with getString, getInt, getJSONObject or getJSONArray,
 * which throw JSONException when a key is missing or has the wrong type. So one bad field fails
 * the whole model, and the exception reaches the caller.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.mind.data.MindMediaData
import com.dravatro.aktivocore.data.models.mind.data.MindMeditation
import com.dravatro.aktivocore.data.models.mind.data.MindQuizItem
import com.dravatro.aktivocore.data.models.mind.data.MindScore
import com.dravatro.aktivocore.data.models.mind.data.MindTag
import com.dravatro.aktivocore.data.models.mind.schemas.MindScoreSchema

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MindMapping {

    /**
     * Helper Function to map Media Object of meditation type to model.
     */
    @Throws(JSONException::class)
    private fun getMindMeditationMediaData(jsonObject: JSONObject): MindMediaData {
        return MindMediaData(
            mimeType = jsonObject.getString("mimeType") ?: "",
            duration = jsonObject.getInt("duration"),
            size = jsonObject.getInt("size"),
            previewImgUrlLandscape = jsonObject.getString("previewImgUrlLandscape") ?: "",
            previewImgUrlPotrait = jsonObject.getString("previewImgUrlPotrait") ?: "",
            widgetThumbnail = jsonObject.getString("widgetThumbnail") ?: ""
        )
    }

    /**
     * Helper Function to map Tag List of meditation type to model.
     */
    @Throws(JSONException::class)
    private fun getMindTagList(jsonArray: JSONArray?): ArrayList<MindTag> {
        val tagDataList = arrayListOf<MindTag>()
        // A null array yields an empty list; otherwise elements are read in index order, and any
        // element that is not an object throws JSONException.
        jsonArray?.let {
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                tagDataList.add(
                    MindTag(
                        id = jsonObj.getString("id") ?: "",
                        tagCode = jsonObj.getString("tagCode") ?: "",
                        tagName = jsonObj.getString("tagName") ?: ""
                    )
                )
            }
        }
        return tagDataList
    }

    /**
     * Helper Function to map Latest Score API Response to model.
     */
    fun getLatestMindScore(mindScoreSchema: MindScoreSchema?): MindScore {
        // With no schema, or no score in it, score becomes -1, and refDate and risk become empty
        // strings; for example, a null schema gives MindScore(-1, "", "").
        return MindScore(
            score = mindScoreSchema?.score ?: -1,
            refDate = mindScoreSchema?.refDate ?: "",
            risk = mindScoreSchema?.risk ?: ""
        )
    }

    @Throws(JSONException::class)
    fun getMeditationData(payloadJson: JSONObject): MindMeditation {
        // languagesSupported is kept as the raw string, and priority must be readable as an
        // integer or the whole call throws.
        return MindMeditation(
            id = payloadJson.getString("id") ?: "",
            title = payloadJson.getString("title") ?: "",
            description = payloadJson.getString("description") ?: "",
            shortDescription = payloadJson.getString("shortDescription") ?: "",
            previewUrl = payloadJson.getString("previewUrl") ?: "",
            assetUrl = payloadJson.getString("assetUrl") ?: "",
            mediaData = getMindMeditationMediaData(payloadJson.getJSONObject("mediaData")),
            scope = payloadJson.getString("scope") ?: "",
            priority = payloadJson.getInt("priority"),
            languagesSupported = payloadJson.getString("languagesSupported"),
            tagList = getMindTagList(payloadJson.getJSONArray("tagList")),
            status = payloadJson.getString("status") ?: "",
            assetType = payloadJson.getString("assetType") ?: ""
        )
    }

    @Throws(JSONException::class)
    fun getMindQuizItem(payloadJson: JSONObject): MindQuizItem {
        // JSON keys differ from the model names: questionID fills quizId, scheduledAt fills
        // scheduledDate and title fills quizTitle.
        return MindQuizItem(
            quizId = payloadJson.getString("questionID") ?: "",
            scheduledDate = payloadJson.getString("scheduledAt") ?: "",
            _id = payloadJson.getString("_id") ?: "",
            quizTitle = payloadJson.getString("title") ?: "",
            status = payloadJson.getString("status") ?: ""
        )
    }
}
