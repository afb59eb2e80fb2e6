/*
 * Calls DoctorSearchPagingSource.load directly, with the search use case taken from Koin, against
 * a handler that answers by URL offset and by request body. Each results() builds a fresh source
 * whose two callbacks append to counted (keyword and total count) and to errors. That lets the
 * assertions see what the source reports besides its LoadResult. page() runs one Refresh load
 * synchronously with a load size of 20, and host.calls keeps each call with its body so the test
 * can check what was sent.
 */
package app.loader

import androidx.paging.PagingSource
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.search.exception.SearchException
import com.galvara.search.model.SearchDoctorUI
import com.galvara.search.model.SelectedFilter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import search.SearchProductsUseCase
import testing.FakeHost
import testing.ProgramTest
import testing.synced

/** Search doctors: result pages by offset for a keyword and filters, and the not-found and invalid cases. */
class DoctorSearchTest : ProgramTest() {

    private val doctor = """{"doctorId":3,"legacyAccountUsid":"u3","privileges":[{"id":1,"imageUrl":"https://files.example/p.png"}],
        "availableLanguage":"TH","numberOfCases":9,"consultationDuration":15,"consultationFee":300.0,"name":"Dr Heart","profileImage":"",
        "rating":4.5,"specialties":[{"id":2,"name":"Cardiology"}],"primarySpecialty":{"id":2,"name":"Cardiology"},"workPlace":"H","specialtyDescription":"d"}"""
    private val host = FakeHost { call, body ->
        when {
            call == "GET /features.json" -> 200 to """[{"type":"BOOLEAN","id":"f1","key":"isNewDoctorApp","version":1,"value":false,"strategies":null}]"""
            // This body check comes before the URL checks, so a search for "zz" gets the
            // invalid-input reply at any offset.
            body.contains("\"zz\"") -> 200 to """{"__type":"FailInvalidInput","keyword":"zz","reason":"short"}"""
            // A totalResultCount of 25 over a page size of 20 leaves more to load, which is why
            // the first page's nextKey is 20.
            call == "POST /v1/search/doctors?pageSize=20&offset=0" -> 200 to """{"__type":"SuccessFoundResult","keyword":"heart",
                "resultCount":1,"totalResultCount":25,"pageSize":20,"offset":0,"results":[$doctor]}"""
            call == "POST /v1/search/doctors?pageSize=20&offset=20" -> 200 to """{"__type":"SuccessNoResult","keyword":"heart"}"""
            else -> 404 to "{}"
        }
    }
    // The legacy search, whatever flags an earlier test left in the feature store.
    private val koin = startProgram(host).also { assertTrue(it.get<ConfigurationManager>().synced()) }
    /**
     * The source's count callback fills this with the keyword and the total result count of each
     * found result.
     */
    private val counted = mutableListOf<Pair<String, Int>>()
    /**
     * The source's error callback fills this. A no-result page does not reach it.
     */
    private val errors = mutableListOf<Exception>()

    /** The search screen's paging source over the program's search use case. */
    private fun results(keyword: String) = DoctorSearchPagingSource(koin.get<SearchProductsUseCase>(), keyword,
        listOf(SelectedFilter("Cardiology", "EQ", "2", "specialty")), { k, n -> counted += k to n }) { errors += it }

    /**
     * A null offset goes out as offset=0, as the first test's call shows.
     */
    private fun DoctorSearchPagingSource.page(offset: Int?) = runBlocking { load(PagingSource.LoadParams.Refresh(offset, 20, false)) }

    @Test
    fun aKeywordPagesItsDoctorsByOffsetWithTheChosenFilters() {
        val first = results("heart").page(null) as PagingSource.LoadResult.Page<Int, SearchDoctorUI>
        assertEquals(listOf("Dr Heart"), first.data.map { it.name })
        assertEquals(listOf("Cardiology"), first.data.single().specialties)
        assertNull(first.prevKey)
        // nextKey is the offset plus the page size, 0 + 20 = 20, and prevKey stays null at offset
        // 0.
        assertEquals(20, first.nextKey)
        assertEquals(listOf("heart" to 25), counted)
        // Whitespace is stripped so the JSON checks below don't depend on how the body is
        // formatted.
        val sent = host.calls.single { it.first.startsWith("POST") }.second.replace(Regex("\\s"), "")
        assertTrue(sent, sent.contains("\"keyword\":\"heart\"") && sent.contains("\"specialty\"") && sent.contains("\"EQ\""))

        // Nothing more past the first page ends the list quietly.
        assertTrue(results("heart").page(20) is PagingSource.LoadResult.Error)
        // The no-result page comes back as LoadResult.Error without ever reaching the error
        // callback.
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anInvalidKeywordIsReportedToTheScreen() {
        assertTrue(results("zz").page(null) is PagingSource.LoadResult.Error)
        // The invalid case reaches the callback as SearchInvalidInput carrying the keyword from
        // the reply.
        assertEquals(SearchException.SearchInvalidInput("zz"), errors.single())
    }
}
