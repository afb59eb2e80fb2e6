/*
 * Seeds the backend with one user holding a profile and fetches it through the profile use case.
 * It checks the form prepared for display, and that the device copy is still returned after the
 * server stops. A second test feeds a sign-up form to the validation use case and reads the error
 * list from the failure.
 */
package auth

import app.PreferenceStore
import app.phone.RegisterPersonalInfoException
import app.phone.ValidationError
import backend.BackendServer
import com.galvara.core.model.Gender
import com.galvara.core.model.Result
import com.galvara.core.model.auth.UserProfileUi
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Failure
import testing.ProgramTest

/** The profile tab: the user's profile as shown, stored on the device and still shown when the server fails. */
class UserProfileTest : ProgramTest() {

    private val server = BackendServer(JsonParser.parseString("""{"users":[{"accountId":1,"userId":"u1","uid":1,"accessToken":"a1","refreshToken":"r1",
        "profile":{"imageUrl":"https://files.example/a.png","firstName":"Ann","lastName":"Lee","phoneNumber":"0812345678","dateOfBirth":"1990-03-05","gender":"F"}}]}"""
    ).asJsonObject).start()
    private val koin = startProgram(server)

    @Test
    fun theProfileIsFetchedStoredAndShownWithItsDisplayNameAndDate() = runBlocking {
        // The access token matches the seeded user's, so the request is made as that user.
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "a1")
        val profile = koin.get<GetUserProfileUseCase>()

        val shown = (profile(Unit) as Result.Success).data as UserProfileUi
        assertEquals("Ann Lee", shown.displayName)
        // The server's year-month-day date is shown as day/month/year.
        assertEquals("05/03/1990", shown.birthdate)
        // The seeded profile has no email field, and the shown value is an empty string rather
        // than null.
        assertEquals("", shown.email)

        // With the server stopped, the second call can only succeed from what the first call
        // stored on the device, and it must equal the first result.
        server.stop()
        assertEquals(shown, (profile(Unit) as Result.Success).data)
    }

    @Test
    fun aPhoneNumberTooShortToReadIsReportedAsInvalidOnTheSignInProvidersForm() = runBlocking {
        // The phone number is a single digit. contains() is used so that errors other fields might
        // add do not break the check.
        val form = LoginMethodRegisterParams("Ann", "Lee", "0", "ann@example.com", "05/03/1990", Gender.FEMALE, LoginMethod.OIDC, true)
        val refused = koin.get<ValidateProfileUseCase>().execute(form) as Failure
        assertTrue((refused.exception as RegisterPersonalInfoException).errors.contains(ValidationError.PHONE_NUMBER_INVALID))
    }
}
