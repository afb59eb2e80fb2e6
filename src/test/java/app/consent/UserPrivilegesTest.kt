/*
 * Runs GetUserPrivilegesUseCase against a FakeHost whose privilege-list reply can be swapped
 * between calls. It checks how each entry becomes a UserPrivilegeUI: statusName becomes a Status,
 * a startedAt given in seconds becomes a Date, and null fields stay null. A 503 reply makes the
 * same call a Result.Error. Because the host answers everything but the privilege list with 404,
 * the bindable view model for the insurance type emits DisplayGeneralError as its first action.
 */
package app.consent

import app.coroutines2.DisplayGeneralError
import app.privilege.BindablePrivilegeViewModel
import com.galvara.core.model.Result
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain

/** My privileges: each privilege with its status and its dates (the service gives seconds); a bindable list that fails to load is an error. */
class UserPrivilegesTest : ProgramTest() {

    /**
     * A var so a test can change what the same host returns; the first entry has startedAt 90, the
     * second has null dates and a status description.
     */
    private var reply = 200 to """{"privileges":[
        {"privilegeId":1,"providerAbbreviation":"AIA","displayName":"Health","packageTypeName":"Gold","companyLogoUrl":"https://files.example/l.png",
         "hexColorCode":"#FFFFFF","statusName":"active","statusDescription":null,"privilegeRefId":"R1","startedAt":90,"expiredAt":null,"privilegeFlowId":2,"privilegeTypeId":3},
        {"privilegeId":2,"providerAbbreviation":"EB","displayName":"Staff","packageTypeName":"","companyLogoUrl":"https://files.example/e.png",
         "hexColorCode":"#000000","statusName":"pending","statusDescription":"Check your email","privilegeRefId":null,"startedAt":null,"expiredAt":null,"privilegeFlowId":1,"privilegeTypeId":1}]}"""
    private val host = FakeHost { call, _ -> if (call == "GET /privilege/v1/my-privilege/list") reply else 404 to "{}" }
    /**
     * Started in a field initialiser, so each test instance gets its own program bound to this
     * host.
     */
    private val koin = startProgram(host)

    private fun privileges() = runBlocking { koin.get<GetUserPrivilegesUseCase>()(Unit) }

    @Test
    fun eachPrivilegeShowsItsStatusAndDatesAndAFailedListIsAnError() {
        @Suppress("UNCHECKED_CAST")
        val shown = (privileges() as Result.Success).data as List<UserPrivilegeUIModel.UserPrivilegeUI>
        assertEquals(listOf(UserPrivilege.Status.ACTIVE, UserPrivilege.Status.PENDING), shown.map { it.status })
        // Seconds are multiplied by 1000: startedAt 90 gives Date.time 90_000 ms.
        assertEquals(90_000L, shown[0].startedAt!!.time)
        assertNull(shown[1].startedAt)
        assertEquals("Check your email", shown[1].statusDescription)

        // Only the reply changes; the next use-case call reads it through the same host and
        // program.
        reply = 503 to "busy"
        assertTrue(privileges() is Result.Error)
    }

    @Test
    fun aBindableListThatFailsToLoadShowsAnError() {
        val page = koin.get<BindablePrivilegeViewModel> { parametersOf(PrivilegeType.INSURANCE) }
        assertTrue(nextOnMain(page.actionFlow) is DisplayGeneralError)
    }
}
