/*
 * Defines the analytics event named "search", whose only parameter is the keyword, which toBundle
 * stores under the search_term key.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class SearchDoctorEvent(parameter: SearchDoctorEvent.Parameter) :
    AnalyticEvent<SearchDoctorEvent.Parameter>(parameter) {
    override val name: String
        get() = "search"

    data class Parameter(
        val keyword: String
    ) {
        fun toBundle(): Bundle {
            return bundleOf("search_term" to keyword)
        }
    }
}
