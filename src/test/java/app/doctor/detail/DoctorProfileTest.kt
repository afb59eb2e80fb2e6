/*
 * Drives the doctor-profile view model through the program's Koin graph against a handler that
 * answers by call. The profile call for u7 succeeds, and any other call gets a 200 whose message
 * marks a profile error. Each profile() resolves a view model for one doctor id and then waits
 * until its doctor LiveData holds a Result, so the assertions read a settled value. The flags are
 * synced once, at construction, before any profile is fetched.
 */
package app.doctor.detail

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.doctor.model.DoctorInsurancesParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain
import testing.synced
import testing.untilOnMain

/** View a doctor's profile: the doctor's detail loads as the page opens, and "more" opens the benefits covering their specialties. */
class DoctorProfileTest : ProgramTest() {

    /**
     * The else branch answers 200 rather than an error status, so the failure for u8 has to come
     * from the body's message and not from HTTP.
     */
    private val host = FakeHost { call, _ ->
        when (call) {
            "GET /features.json" -> 200 to """[{"type":"BOOLEAN","id":"f1","key":"isNewDoctorApp","version":1,"value":false,"strategies":null}]"""
            "GET /doctor/na/u7" -> 200 to """{"message":"DOCTOR_PROFILE_SUCCEDDED","data":{"id":"u7","associatePrivileges":null,"availableLanguage":["TH"],
                "consultationCase":9,"consultationDuration":15,"consultationFee":300.0,"name":[{"langCode":"en","name":"Dr Ann"}],"profileImage":"",
                "rating":4.5,"specialties":[{"name":"Heart","langCode":"en","id":2},{"name":"Skin","langCode":"en","id":5}],"specialtyDesc":[],
                "workPlace":[],"workExperience":[],"channels":[]}}"""
            else -> 200 to """{"message":"DOCTOR_PROFILE_ERROR"}"""
        }
    }
    private val koin = startProgram(host).also { assertTrue(it.get<ConfigurationManager>().synced()) }

    /**
     * The wait ends on any Result, whether success or error, which is why the same helper serves
     * both the u7 and u8 cases.
     */
    private fun profile(doctorId: String) =
        koin.get<AppointmentTypeViewModel> { parametersOf(DoctorDetailFragmentArgs(doctorId, AppointmentType.SCHEDULE)) }
            .also { page -> untilOnMain { page.doctorLiveData.value != null } }

    @Test
    fun theProfileShowsTheDoctorAndMoreOpensTheBenefitsOfTheirSpecialtiesOrAFailedOneIsAnError() {
        val page = profile("u7")
        assertEquals("Dr Ann", ((page.doctorLiveData.value as Result.Success<*>).data as DoctorData).name.single().name)
        page.tapOnMoreHospital()
        // The event carries the profile's specialty ids in the reply's order, 2 then 5, taken from
        // its two specialties.
        assertEquals(NavigateToPrivilegeBenefits(DoctorInsurancesParams(listOf(2, 5))), nextOnMain(page.actionFlow))

        assertTrue(profile("u8").doctorLiveData.value is Result.Error)
    }
}
