package app.search3

import app.search4.ConfigurationHolder
import app.search4.HomeScreen
import app.search4.RecentSearchRepository
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.doctor.Doctor
import com.galvara.core.model.doctor.DoctorAssociatePrivilege
import com.galvara.core.model.doctor.DoctorDiscoveryPage
import com.galvara.core.model.doctor.DoctorSpecialty
import com.galvara.core.model.doctor.displaySpecialties
import com.galvara.core.model.page.OffsetPaginationMeta
import com.galvara.core.model.search.SearchRequest
import com.galvara.core.model.search.SearchResultWithPaginationMeta
import com.galvara.core.model.search.SearchSuggestionRequest
import com.galvara.core.model.search.SearchSuggestionResponse
import doctor.DoctorDiscoveryListTransformer
import search2.PopularSearchMapper
import search2.SearchResultMapper
import search2.SearchSuggestionMapper
import result.Failure
import result.Result2
import result.Success
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Repository for handling all doctor search related operations.
 * 
 * It decides whether to call the legacy search APIs or the new Doctor Discovery flow based on configuration. 
 * 
 * In the new flow it maps Doctor Discovery results into [SearchSuggestionResponse] and
 * [SearchResultWithPaginationMeta], and tracks and caches the pagination `pageToken` values.
 *
 * @property searchConfigurationDataSource Search configuration data source.
 * @property searchDataSource Data source for the search API calls.
 * @property recentSearchDataSource Data source for recent searches.
 * @property popularSearchListResponseHandler Parses popular search responses.
 * @property searchSuggestionResponseHandler Parses legacy auto-suggestion responses.
 * @property searchDoctorPageResponseHandler Parses legacy paginated doctor search responses.
 * @property doctorDiscoveryListResponseHandler Parses new Doctor Discovery API responses.
 * @property configurationManager Provides the feature flags.
 */
class DoctorSearchRepository(
    val searchConfigurationDataSource: ConfigurationHolder,
    private val searchDataSource: HomeScreen,
    val recentSearchDataSource: RecentSearchRepository,
    private val popularSearchListResponseHandler: PopularSearchMapper,
    private val searchSuggestionResponseHandler: SearchSuggestionMapper,
    private val searchDoctorPageResponseHandler: SearchResultMapper,
    private val doctorDiscoveryListResponseHandler: DoctorDiscoveryListTransformer,
    val configurationManager: ConfigurationManager
) {

    /**
     * Thread-safe cache holding the mapped page tokens returned by the Doctor Discovery API.
     * 
     * ### Cache Logic Summary:
     * - Page tokens are scoped per query, search generation, and zero-based offset.
     * - `clear` is called when a search starts at offset 0.
     * - `generation` is incremented per fresh search session so the next session has fresh tokens.
     * - `offset` tracks where we are in the paginated doctor list.
     * - When a request is made at `offset`, the system checks this cache for `PageTokenKey(query, generation, offset)`.
     *   - If missing and `offset != 0`, pagination stops early (end-reached).
     *   - If present or `offset = 0`, we fetch and save the server's `nextPageToken` under the key
     *     for `offset + pageSize`.
     */
    private val pageTokens = ConcurrentHashMap<PageTokenKey, String>()

    /**
     * Generation counter for page tokens.
     * Incremented whenever a search starts at offset 0.
     * Ensures that stale page tokens from a previous search session are never reused.
     */
    private val generationCounter = AtomicInteger(0)

    /**
     * Retrieves a list of popular searches.
     * @return Success containing a list of [PopularSearch] or Failure with [DoctorSearchError].
     */
    suspend fun getPopularSearches(): Result2<Any?> {
        val response = searchDataSource.fetchSearchHistory()
        return popularSearchListResponseHandler.deserializeResponse(response)
    }

    /**
     * Retrieves autosuggest names based on search keyword matching.
     * Maps retrieved doctor discovery items into a unified [SearchSuggestionResponse].
     * In the new flow, a trimmed keyword shorter than 2 or longer than 100 chars gives an empty result.
     *
     * @param keyword Search text input.
     * @return Success containing keyword and suggestions or Failure.
     */
    suspend fun getSearchSuggestions(keyword: String): Result2<Any?> {
        // If the new trimmed query length falls OUTSIDE [2, 100] (inclusive), return a success early without making a network call; otherwise proceed to fetch suggestions.
        if (!configurationManager.isEnableNewDoctorApp) {
            // The legacy request sends the keyword untrimmed and has no length check.
            val request = SearchSuggestionRequest(keyword = keyword)
            val response = searchDataSource.fetchSearchSuggestions(request)
            return searchSuggestionResponseHandler.deserializeResponse(response)
        } else {
            val trimmed = keyword.trim()
            // The range is inclusive. An empty, one-character or whitespace-only keyword, or one
            // over 100 characters after trimming, returns the trimmed text with no suggestions and
            // no network call.
            if (trimmed.length !in 2..100) {
                return Success(SearchSuggestionResponse(trimmed, emptyList()))
            }
            
            val response = searchDataSource.fetchSearchDetail(
                page = 2,
                keyword = trimmed,
                startAfter = null
            )
            val discoveryResult = doctorDiscoveryListResponseHandler.deserializeResponse(response)
            return when (discoveryResult) {
                is Success -> {
                    // Suggestions are the doctors' display names.
                    val names = (discoveryResult.value as DoctorDiscoveryPage).doctors.map { it.name.firstOrNull()?.name.orEmpty() }
                    Success(SearchSuggestionResponse(trimmed, names))
                }
                is Failure -> discoveryResult
            }
        }
    }

    /**
     * Searches doctors list with pagination offset and filters support.
     * Uses either the legacy search API or the cursor-based Doctor Discovery list ([DoctorDiscoveryPage]).
     * For the new flow, builds offset pagination data ([OffsetPaginationMeta]) using the page tokens cached in [pageTokens].
     *
     * @param limit Number of doctors to fetch in this page (legacy flow).
     * @param offset Zero-based pagination offset.
     * @param request Search request criteria and filters.
     * @return Success containing [SearchResultWithPaginationMeta], or Failure.
     */
    suspend fun searchDoctors(
        limit: Int,
        offset: Int,
        request: SearchRequest
    ): Result2<Any?> {
        // The flag is read on every call, so the flow can switch between calls. Only the new flow
        // reads or writes the page tokens.
        if (!configurationManager.isEnableNewDoctorApp) {
            val response = searchDataSource.searchPage(limit, offset, request)
            return searchDoctorPageResponseHandler.deserializeResponse(response)
        } else {
            val trimmedQuery = request.keyword.trim()
            // The same 2..100 rule as suggestions applies here. An out-of-range query returns an
            // empty page with a second paging value of 0, and the token cache and generation are
            // left untouched.
            if (trimmedQuery.length !in 2..100) {
                return Success(
                    SearchResultWithPaginationMeta(
                        keyword = trimmedQuery,
                        paginationMeta = OffsetPaginationMeta(0, 0, API_PAGE_SIZE, offset),
                        results = emptyList()
                    )
                )
            }

            val currentGeneration: Int
            // Starting at offset 0 clears the map and advances the generation. A slower request
            // from the previous session then stores its token under an old generation, which no
            // lookup in the new session can match. The clear drops tokens for every query, not
            // just this one.
            if (offset == 0) {
                pageTokens.clear()
                currentGeneration = generationCounter.incrementAndGet()
            } else {
                // A later page reads the current generation without changing it. If another fresh
                // search started in between, its key will not match and the missing-token branch
                // ends the list.
                currentGeneration = generationCounter.get()
            }

            // The key uses the trimmed query, so inputs that differ only in surrounding spaces
            // share tokens.
            val currentKey = PageTokenKey(trimmedQuery, currentGeneration, offset)
            // A missing token at a non-zero offset means either no earlier page stored a next-page
            // token for this offset, or a newer search at offset 0 has since cleared the map and
            // moved the generation on. Both cases end pagination with no network call. The second
            // paging value equals the offset here, so no further page is counted.
            // Read once for both the check and the request. Past the check it is null only at
            // offset 0, so the first page is fetched without a cursor.
            val pageToken = pageTokens[currentKey]
            if (offset != 0 && pageToken == null) {
                // Stop safely for pages whose token is missing
                return Success(
                    SearchResultWithPaginationMeta(
                        keyword = trimmedQuery,
                        paginationMeta = OffsetPaginationMeta(0, offset, API_PAGE_SIZE, offset),
                        results = emptyList()
                    )
                )
            }

            val response = searchDataSource.fetchSearchDetail(
                page = API_PAGE_SIZE,
                keyword = trimmedQuery,
                startAfter = pageToken
            )
            val discoveryResult = doctorDiscoveryListResponseHandler.deserializeResponse(response)
            return when (discoveryResult) {
                is Success -> {
                    val discoveryPage = discoveryResult.value as DoctorDiscoveryPage
                    // The next key is offset plus API_PAGE_SIZE, not plus the number of doctors
                    // returned. The caller's next offset must step by exactly 20 to find the
                    // token.
                    val nextKey = PageTokenKey(trimmedQuery, currentGeneration, offset + API_PAGE_SIZE)
                    // Save the pageToken keyed by next offset for subsequent pagination fetches
                    val nextPageToken = discoveryPage.nextPageToken
                    if (nextPageToken != null) {
                        pageTokens[nextKey] = nextPageToken
                    } else {
                        // Removing the entry means a repeated request for this offset in the same
                        // generation cannot keep a token the server no longer returns, so the list
                        // ends there.
                        pageTokens.remove(nextKey)
                    }

                    val paging = OffsetPaginationMeta(
                        discoveryPage.doctors.size,
                        offset + discoveryPage.doctors.size + if (discoveryPage.nextPageToken != null) API_PAGE_SIZE else 0, // One more page is counted while a next page token exists
                        API_PAGE_SIZE,
                        offset
                    )

                    val doctors = discoveryPage.doctors.map { data ->
                        Doctor(
                            doctorId = data.id.toIntOrNull() ?: 0,
                            legacyAccountUsid = data.id,
                            privileges = data.privileges?.map { DoctorAssociatePrivilege(id = it.id, imageUrl = it.imageUrl) } ?: emptyList(),
                            availableLanguage = data.availableLanguages.joinToString("/"),
                            numberOfCases = data.numberOfCases,
                            consultationDuration = data.consultationDuration,
                            consultationFee = data.consultationFee,
                            name = data.name.firstOrNull()?.name.orEmpty(),
                            profileImage = data.profileImage,
                            rating = data.rating,
                            specialties = data.displaySpecialties().map { specialty ->
                                DoctorSpecialty(
                                    id = data.specialties?.firstOrNull()?.id ?: 0,
                                    name = specialty
                                )
                            },
                            primarySpecialty = DoctorSpecialty(
                                id = data.specialties?.firstOrNull()?.id ?: 0,
                                name = data.primarySpecialty.firstOrNull()?.name.orEmpty()
                            ),
                            workPlace = data.workPlace.firstOrNull()?.name.orEmpty(),
                            specialtyDescription = data.primarySpecialty.firstOrNull()?.name.orEmpty()
                        )
                    }

                    Success(
                        SearchResultWithPaginationMeta(
                            keyword = trimmedQuery,
                            paginationMeta = paging,
                            results = doctors
                        )
                    )
                }
                is Failure -> discoveryResult
            }
        }
    }

    private companion object {
        const val API_PAGE_SIZE = 20
    }
}
