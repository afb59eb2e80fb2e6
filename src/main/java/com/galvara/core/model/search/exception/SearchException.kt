/*
 * Models the two ways a search ends without results as a sealed exception, each subclass tagged
 * with a matching ExceptionType.
 */
package com.galvara.core.model.search.exception

import com.galvara.core.model.search.exception.SearchException.ExceptionType.SEARCH_INVALID_INPUT
import com.galvara.core.model.search.exception.SearchException.ExceptionType.SEARCH_NO_RESULT

sealed class SearchException (val exceptionType: ExceptionType) : Exception() {

    /**
     * keyword defaults to an empty string when no search term is passed.
     */
    data class SearchInvalidInput(val keyword: String = "") : SearchException(SEARCH_INVALID_INPUT)

    data class SearchNoResult(val keyword: String = "") : SearchException(SEARCH_NO_RESULT)

    enum class ExceptionType {
        SEARCH_INVALID_INPUT,
        SEARCH_NO_RESULT
    }
}
