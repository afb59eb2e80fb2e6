// Part of the backend stand-in (stubs/backend), not of the app: the routes of sign-in and account: auth, OTP, PIN, profile, settings, eKYC (AuthApi, ...).
package backend

import backend.BackendServer.Call
import backend.BackendServer.Reply
import backend.BackendServer.Route
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.Instant

/** Wrong PINs in a row after which the account's PIN must be changed (forgot PIN). */
private const val MAX_WRONG_PINS = 5
private const val OTP_MINUTES = 5
private val random = SecureRandom()

internal fun BackendServer.accountRoutes(): List<Route> = listOf(
    // Auth sessions and OTP (AuthApi): a session is opened, an OTP sent to a phone, then checked.
    Route("POST", "iam-gatekeeper", "/authn/v1/otp/session") { _ ->
        val id = "session-${newCode(12)}"
        authSessions().add(id, obj("createdAt" to Instant.now().toString()))
        json(200, typed("InitSession.Result.Success", "sessionId" to id))
    },
    Route("POST", "iam-gatekeeper", "/authn/v1/otp/send") { c ->
        val session = authSession(c) ?: return@Route json(200, typed("SendOTPForAnonymous.Result.InvalidSession"))
        val phone = (c.body as? JsonObject)?.str("phoneNumber").orEmpty().replace("-", "")
        if (phone.isEmpty()) return@Route json(200, typed("SendOTPForAnonymous.Result.UnableToSentOTP"))
        val (token, ref) = sendOtp(session, phone)
        json(200, typed("SendOTPForAnonymous.Result.Success", "token" to token, "refCode" to ref))
    },
    Route("POST", "iam-gatekeeper", "/authn/v1/otp/send-user") { c ->
        withUser(c) { u ->
            val session = authSession(c) ?: return@withUser typed("SendOTPForLoggedIn.Result.InvalidSession")
            val phone = u.child("profile").str("phoneNumber")
            if (phone.isEmpty()) return@withUser typed("SendOTPForLoggedIn.Result.UnableToSentOTP")
            val (token, ref) = sendOtp(session, phone)
            typed("SendOTPForLoggedIn.Result.Success", "token" to token, "refCode" to ref)
        }
    },
    Route("POST", "iam-gatekeeper", "/authn/v1/otp/verify") { c ->
        val session = authSession(c) ?: return@Route json(200, typed("VerifyOtp.Result.InvalidSession"))
        val body = c.body as? JsonObject ?: return@Route json(400, obj("message" to "A JSON body is required"))
        val fresh = session.str("otpToken").isNotEmpty() && session.str("otpToken") == body.str("otpToken") &&
            Instant.now().isBefore(Instant.parse(session.str("otpExpiresAt", Instant.EPOCH.toString())))
        if (!fresh || session.str("otp") != body.str("otpCode")) return@Route json(200, typed("VerifyOtp.Result.InvalidOtp"))
        session.remove("otp")
        val verified = "verified-${newCode(16)}"
        session.addProperty("verifiedToken", verified)
        val user = userByPhone(session.str("phoneNumber"))
        json(200, typed(if (user != null) "VerifyOtp.Result.OtpVerified" else "VerifyOtp.Result.NonRegisterUser", "otpVerifiedToken" to verified))
    },

    // Sign-in with the PIN, a new PIN after forgot PIN (v1), and registration (v2): one path, told apart by the body's __type.
    Route("POST", "iam-gatekeeper", "/authn/v1/otp/loginOrRegister") { c ->
        val session = authSession(c) ?: return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidSession"))
        val body = c.body as? JsonObject ?: return@Route json(400, obj("message" to "A JSON body is required"))
        when (body.str("__type")) {
            "LoginOrRegisterOTPUser.ReqBody.LoginRequest" -> {
                if (body.str("verifiedToken").isEmpty() || session.str("verifiedToken") != body.str("verifiedToken")) {
                    return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidSession"))
                }
                val u = userByPhone(session.str("phoneNumber")) ?: return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidSession"))
                if (u.int("wrongPinCount") >= MAX_WRONG_PINS) return@Route json(200, typed("LoginOrRegisterOTPUser.Result.PasswordChangeRequired"))
                if (u.str("pin").isEmpty() || u.str("pin") != body.str("profilePassword")) {
                    u.addProperty("wrongPinCount", u.int("wrongPinCount") + 1)
                    return@Route json(200, typed(
                        if (u.int("wrongPinCount") >= MAX_WRONG_PINS) "LoginOrRegisterOTPUser.Result.PasswordChangeRequired"
                        else "LoginOrRegisterOTPUser.Result.InvalidPin",
                    ))
                }
                json(200, signedIn(u))
            }
            "LoginOrRegisterOTPUser.ReqBody.LoginRequestNewPassword" -> {
                val token = body.str("forgotPasswordToken")
                val pin = body.str("profilePassword")
                val u = userByPhone(session.str("phoneNumber"))
                val expired = Instant.now().isAfter(Instant.parse(session.str("forgotExpiresAt", Instant.EPOCH.toString())))
                if (token.isEmpty() || session.str("forgotPasswordToken") != token || expired || u == null) {
                    return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidSession"))
                }
                if (!pin.matches(Regex("\\d{6}"))) return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidPin"))
                session.remove("forgotPasswordToken")
                u.addProperty("pin", pin)
                u.addProperty("wrongPinCount", 0)
                json(200, signedIn(u))
            }
            else -> json(400, obj("message" to "Unknown request ${body.str("__type")}"))
        }
    },
    Route("POST", "iam-gatekeeper", "/authn/v2/otp/loginOrRegister") { c ->
        val session = authSession(c) ?: return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidSession"))
        val body = c.body as? JsonObject ?: return@Route json(400, obj("message" to "A JSON body is required"))
        val phone = session.str("phoneNumber")
        if (body.str("nonRegisteredUserToken").isEmpty() || session.str("verifiedToken") != body.str("nonRegisteredUserToken") || userByPhone(phone) != null) {
            return@Route json(200, typed("LoginOrRegisterOTPUser.Result.InvalidOtp"))
        }
        session.remove("verifiedToken")
        json(200, signedIn(register(phone, body)))
    },

    // Forgot PIN: with the OTP-verified token of the session, a token to set a new PIN.
    Route("POST", "iam-gatekeeper", "/user/v1/pin/forgot") { c ->
        val session = authSession(c)
        val given = (c.body as? JsonObject)?.str("verifiedToken").orEmpty()
        if (session == null || given.isEmpty() || session.str("verifiedToken") != given || userByPhone(session.str("phoneNumber")) == null) {
            return@Route json(200, typed("ForgotPin.Result.InvalidSession"))
        }
        val token = "forgot-${newCode(16)}"
        session.addProperty("forgotPasswordToken", token)
        session.addProperty("forgotExpiresAt", Instant.now().plusSeconds(OTP_MINUTES * 60L).toString())
        val phone = session.str("phoneNumber")
        deliver(phone, "A new PIN was asked for your account. Set it in the app within $OTP_MINUTES minutes.")
        json(200, typed(
            "ForgotPin.Result.SuccessSMS", "maskedPhoneNumber" to "${phone.take(3)}-xxx-${phone.takeLast(4)}",
            "expiredInMinute" to OTP_MINUTES, "forgotPasswordToken" to token,
        ))
    },
    Route("POST", "iam-gatekeeper", "/user/v1/pin/forgot/oidc") { c ->
        withUser(c) { u ->
            val email = u.child("profile").str("email")
            if (email.isEmpty()) return@withUser typed("ForgotPinOidc.Result.InvalidEmail")
            val link = "https://app.example/reset-pin?token=${newCode(16)}"
            deliver(email, "Set a new PIN: $link")
            typed("ForgotPinOidc.Result.Success", "maskedEmail" to "${email.take(2)}***@${email.substringAfter('@')}", "expiredInMinute" to 30)
        }
    },

    // Disable the account: its tokens stop working and its phone can't sign in again.
    Route("POST", "api", "/account/disable") { c ->
        withUser(c) { u ->
            u.addProperty("disabled", true)
            u.addProperty("accessToken", "")
            u.addProperty("refreshToken", "")
            obj("message" to "Success", "code" to "SUCCESS", "returnType" to "String", "data" to "Account ${u.int("accountId")} disabled")
        }
    },

    // eKYC (AuthApi.generateEKYCSession): a user not yet verified gets a session on the eKYC provider's page.
    Route("GET", "eagle", "/ekyc/v1/perform-kyc") { c ->
        withUser(c) { u ->
            if (u.bool("ekycCompleted")) return@withUser typed("kycCompleted")
            val id = u.str("ekycSessionId").ifEmpty { "kyc-${newCode(12)}" }
            u.addProperty("ekycSessionId", id)
            typed("kycNeeded", "session_id" to id, "session_url" to "https://ekyc.example/session/$id")
        }
    },
    // The eKYC provider's page of a session, opened in the app's web view: its button finishes the session and tells the app (KYCBridge).
    Route("GET", "ekyc", "/session/{id}") { c ->
        val u = state.arr("users").map { it.asJsonObject }.firstOrNull { it.str("ekycSessionId") == c.params[0] }
            ?: return@Route json(404, obj("message" to "No eKYC session ${c.params[0]}"))
        val name = u.child("profile").let { "${it.str("firstName")} ${it.str("lastName")}" }
        Reply(200, """<html><body><h1>Identity check</h1><p>$name, session ${c.params[0]}</p>
            <button onclick="fetch('/session/${c.params[0]}/complete', {method: 'POST'}).then(function () { KYCBridge.onCompletedKYC() })">Verify</button>
            </body></html>""", "text/html; charset=utf-8")
    },
    // The eKYC provider's side: the user finished the session (POST), the account counts as verified.
    Route("POST", "ekyc", "/session/{id}/complete") { c ->
        val u = state.arr("users").map { it.asJsonObject }.firstOrNull { it.str("ekycSessionId") == c.params[0] }
            ?: return@Route json(404, obj("message" to "No eKYC session ${c.params[0]}"))
        u.addProperty("ekycCompleted", true)
        json(200, obj("sessionId" to c.params[0], "status" to "completed"))
    },

    // The SMS gateway's side: the messages that the stand-in sent to a number (query "to"), the latest last.
    Route("GET", "sms", "/v1/messages") { c ->
        val to = c.query["to"].orEmpty().replace("-", "")
        json(200, array(state.arr("smsOutbox").map { it.asJsonObject }.filter { to.isEmpty() || it.str("to") == to }))
    },
)

private fun BackendServer.authSessions(): JsonObject = state.child("authSessions")

/** The auth session that the request's TDH-SEC-IAM-SESSION-ID header names, or null. */
private fun BackendServer.authSession(c: Call): JsonObject? =
    c.headers.getFirst("TDH-SEC-IAM-SESSION-ID")?.let { authSessions().get(it) as? JsonObject }

/** The enabled account whose profile has [phone], or null. */
internal fun BackendServer.userByPhone(phone: String): JsonObject? = state.arr("users").map { it.asJsonObject }
    .firstOrNull { !it.bool("disabled") && phone.isNotEmpty() && it.child("profile").str("phoneNumber").replace("-", "") == phone.replace("-", "") }

/** A new 6-digit OTP for [phone] on [session], sent by SMS; returns its token and reference code. */
private fun BackendServer.sendOtp(session: JsonObject, phone: String): Pair<String, String> {
    val otp = (0 until 6).map { random.nextInt(10) }.joinToString("")
    val ref = (0 until 4).map { ('A'..'Z').random() }.joinToString("")
    val token = "otp-${newCode(16)}"
    session.addProperty("phoneNumber", phone)
    session.addProperty("otp", otp)
    session.addProperty("otpToken", token)
    session.addProperty("refCode", ref)
    session.addProperty("otpExpiresAt", Instant.now().plusSeconds(OTP_MINUTES * 60L).toString())
    deliver(phone, "Your OTP is $otp (ref. $ref). It expires in $OTP_MINUTES minutes.", "otp" to otp, "refCode" to ref)
    return token to ref
}

/** What an SMS or mail gateway would deliver: kept in the outbox and printed. */
private fun BackendServer.deliver(to: String, text: String, vararg extra: Pair<String, Any?>) {
    state.arr("smsOutbox").add(obj("to" to to, "text" to text, "sentAt" to Instant.now().toString(), *extra))
    println("backend stand-in: message to $to: $text")
}

/** New tokens for [u], as a successful sign-in answers. */
internal fun BackendServer.signedIn(u: JsonObject): JsonObject {
    tokenCounter++
    u.addProperty("accessToken", "access-${u.int("accountId")}-$tokenCounter")
    u.addProperty("refreshToken", "refresh-${u.int("accountId")}-$tokenCounter")
    u.addProperty("wrongPinCount", 0)
    return typed(
        "LoginOrRegisterOTPUser.Result.Success", "bearerToken" to u.str("accessToken"),
        "refreshToken" to u.str("refreshToken"), "loginMethod" to "PhoneNumber",
    )
}

/** A new account for [phone] from a registration request: profile, PIN, accepted agreements and consents. */
private fun BackendServer.register(phone: String, body: JsonObject): JsonObject {
    val users = state.arr("users")
    val id = (users.map { it.asJsonObject.int("accountId") }.maxOrNull() ?: 1000) + 1
    val given = body.child("userProfile")
    val consents = JsonObject()
    body.arr("acceptedConsents").forEach { consents.addProperty(it.asString, true) }
    body.arr("rejectedConsents").forEach { consents.addProperty(it.asString, false) }
    val u = obj(
        "accountId" to id, "accountType" to 1, "userMainProfileId" to id + 4000, "userId" to "usr-$id", "uid" to id + 70000,
        "pin" to body.str("profilePassword"),
        "profile" to obj(
            "imageUrl" to "", "firstName" to given.str("firstName"), "lastName" to given.str("lastName"), "phoneNumber" to phone,
            "email" to given.opt("email"), "dateOfBirth" to given.str("dateOfBirth"), "gender" to given.str("gender", "U"), "isVerifiedEmail" to false,
        ),
        "acceptedTermsVersion" to body.int("acceptedTermVersion"), "acceptedPolicyVersion" to body.int("acceptedPrivacyPolicyVersion"),
        "consents" to consents, "privileges" to array(emptyList()),
    )
    users.add(u)
    return u
}

private fun newCode(length: Int) = (0 until length).map { "abcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(36)] }.joinToString("")
