package health.usecase

import app.PreferenceStore
import backend.BackendServer
import com.galvara.core.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ProgramTest

/** Allergies: the signed-in user's allergies, as their health record holds them, for the symptom form. */
class AllergiesTest : ProgramTest() {

    @Test
    fun theUsersAllergiesComeFromTheirHealthRecord() = runBlocking {
        val koin = startProgram(BackendServer.fromSettings().start())
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        val allergies = koin.get<RefreshHealthInfoUseCase>()(Unit)
        assertEquals(listOf("Penicillin", "Shellfish"), (allergies as Result.Success<*>).data)
    }
}
