/*
 * Models a search outcome as a sealed hierarchy, so a when over SearchResponse covers three cases:
 * a success with results, a success with none, and invalid input. Each subclass fixes its
 * responseType in its superclass call, so callers never set it, and Moshi's @Json maps that
 * property to the JSON name "__type".
 */
package com.galvara.core.model.search

import com.galvara.core.model.doctor.Doctor
import com.squareup.moshi.Json

sealed class SearchResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {
    /**
     * Each constant carries a separate type string, so its Kotlin name and its string can differ.
     */
    enum class ResponseType(val type: String) {
        SUCCESS_WITH_RESULT("SuccessFoundResult"),
        SUCCESS_NO_RESULT("SuccessNoResult"),
        FAIL_INVALID_INPUT("FailInvalidInput"),
    }

    /**
     * Only this case carries results, with counts, page size and offset beside them.
     */
    data class SearchSuccess(
        val keyword: String,
        val resultCount: Int,
        val totalResultCount: Int,
        val pageSize: Int,
        val offset: Int,
        val results: List<Doctor>,
    ) : SearchResponse(responseType = ResponseType.SUCCESS_WITH_RESULT)

    data class SearchNoResult(
        val keyword: String,
    ) : SearchResponse(responseType = ResponseType.SUCCESS_NO_RESULT)

    data class SearchFailInvalidInput(
        val keyword: String,
        val reason: String,
    ) : SearchResponse(responseType = ResponseType.FAIL_INVALID_INPUT)
}
