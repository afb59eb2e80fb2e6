/*
 * Checks both outcomes of registering a push token. The view model posts a new token to the
 * notification service, and the use case, resolved from Koin, turns a Failed reply into a token
 * failure. The host answers only the device-token call, returning whatever reply currently holds.
 */
package com.weldalia.elrotra.firebase

import app.notification.setup.Params
import app.notification.setup.SetUpTokenUseCase
import com.galvara.core.model.Result
import com.galvara.core.model.firebase.SetUpTokenRequest
import com.galvara.core.model.firebase.exception.SetUpTokenException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest

/** Push notifications: a new device token goes to the notification service, and a refusal is a failure. */
class PushTokenTest : ProgramTest() {

    /**
     * reply is a var, so the test can switch the host's answer between the two calls.
     */
    private var reply = """{"__type":"Success"}"""
    /**
     * Only the device-token POST gets 200 and the current reply; any other call gets 404.
     */
    private val host = FakeHost { call, _ ->
        if (call == "POST /v1/notification/device-token") 200 to reply else 404 to "{}"
    }
    private val koin = startProgram(host)

    @Test
    fun aNewTokenIsUploadedAndARefusalIsATokenFailure() = runBlocking {
        FcmTokenViewModel().uploadFcmToken("tok-1")
        // single() also proves the view model made exactly one call, and the token field in its
        // body must be "tok-1".
        assertEquals("tok-1", com.google.gson.JsonParser.parseString(host.calls.single().second).asJsonObject["token"].asString)

        reply = """{"__type":"Failed","message":{"traceId":null,"message":"token is required"}}"""
        // Calls the use case directly with an empty token while the host replies Failed; the
        // result must be an Error wrapping SetUpTokenExceptionFailure.
        val refused = koin.get<SetUpTokenUseCase>()(Params(SetUpTokenRequest("")))
        assertTrue((refused as Result.Error).exception is SetUpTokenException.SetUpTokenExceptionFailure)
    }
}
