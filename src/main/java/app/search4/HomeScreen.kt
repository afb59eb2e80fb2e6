package app.search4

import com.galvara.core.model.search.SearchRequest
import com.galvara.core.model.search.SearchSuggestionRequest
import com.google.gson.JsonElement
import result.Result2

/**
 * The doctor-search calls as the network answers them (JSON bodies); SearchRepositoryImpl serves
 * them and app.search3.DoctorSearchRepository maps the bodies.
 */
interface HomeScreen {
    /** The popular search keywords. */
    suspend fun fetchSearchHistory(): Result2<JsonElement?>

    suspend fun fetchSearchSuggestions(request: SearchSuggestionRequest): Result2<JsonElement?>

    /** The legacy paged doctor search. */
    suspend fun searchPage(offset: Int, limit: Int, request: SearchRequest): Result2<JsonElement?>

    /** One page of the doctor-discovery search; startAfter is the page token of that page (none for the first). */
    suspend fun fetchSearchDetail(page: Int, keyword: String, startAfter: String?): Result2<JsonElement?>
}
