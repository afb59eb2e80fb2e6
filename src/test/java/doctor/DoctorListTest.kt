/*
 * Runs DoctorsPageUseCase against a BackendServer seeded with one feature flag and four doctors,
 * d3 of them offline, so the flag's value picks which listing gets paged. start waits for the
 * ConfigurationManager to sync before handing back the use case, because both tests read the flag
 * from the synced configuration.
 */
package doctor

import backend.BackendServer
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.doctor.DoctorPageData
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.ProgramTest
import testing.synced

/** The home tab's doctor lists: pages of the legacy list, or of the doctor-discovery list when the flag says so. */
class DoctorListTest : ProgramTest() {

    private fun doctor(id: String, online: Boolean) =
        """{"id":"$id","usid":"$id","name":[{"langCode":"en","name":"Dr $id"}],"online":$online}"""

    private fun start(newDoctorApp: Boolean): Pair<DoctorsPageUseCase, ConfigurationManager> {
        val server = BackendServer(JsonParser.parseString("""{"database":{"features":[
            {"type":"BOOLEAN","id":"f1","key":"isNewDoctorApp","version":1,"value":$newDoctorApp,"strategies":null}]},
            "doctors":[${doctor("d1", true)},${doctor("d2", true)},${doctor("d3", false)},${doctor("d4", true)}]}""").asJsonObject).start()
        val koin = startProgram(server)
        val configuration = koin.get<ConfigurationManager>()
        assertTrue(configuration.synced())
        return koin.get<DoctorsPageUseCase>() to configuration
    }

    /**
     * Calls the use case with a 1-based page index and a size, then casts to Success, so any
     * failure result shows up as a ClassCastException.
     */
    private fun DoctorsPageUseCase.page(index: Int, size: Int) =
        runBlocking { (this@page(PageParams(index, size)) as Result.Success).data as DoctorPageData }

    @Test
    fun theLegacyListPagesTheOnlineDoctorsByIndexAndSize() {
        val (useCase, configuration) = start(newDoctorApp = false)
        assertEquals(false, configuration.isEnableNewDoctorApp)

        // With d3 offline, the online list is d1, d2, d4. Page 1 of size 2 holds d1 and d2 with a
        // next page; page 2 holds d4 alone and is the last.
        val first = useCase.page(1, 2)
        assertEquals(listOf("d1", "d2"), first.doctors.map { it.id })
        assertEquals(true, first.hasNextPage)
        val second = useCase.page(2, 2)
        assertEquals(listOf("d4"), second.doctors.map { it.id })
        assertEquals(false, second.hasNextPage)
    }

    @Test
    fun theDiscoveryListStartsAtPageOneAndAPageNotReachedIsEmpty() {
        val (useCase, configuration) = start(newDoctorApp = true)
        assertEquals(true, configuration.isEnableNewDoctorApp)

        // Under the discovery flag, page 1 returns all three online doctors at once, so page 2 has
        // nothing and no next page.
        val skipped = useCase.page(2, 2)
        assertEquals(emptyList<Any>(), skipped.doctors)
        assertEquals(false, skipped.hasNextPage)

        val first = useCase.page(1, 2)
        assertEquals(listOf("d1", "d2", "d4"), first.doctors.map { it.id })
        assertEquals("Dr d1", first.doctors[0].name.single().name)
        assertEquals(false, first.hasNextPage)
    }
}
