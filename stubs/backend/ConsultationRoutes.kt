// Part of the backend stand-in (stubs/backend), not of the app: the routes of the consultation: session info, cancel, face upload, call, chat, rating.
// It also plays two outside parties: Twilio's room and conversation service, which the Twilio stand-ins
// (stubs/com/twilio) call, and the doctor, who joins the call, writes in the chat and ends the consultation.
package backend

import backend.BackendServer.Call
import backend.BackendServer.Reply
import backend.BackendServer.Route
import com.google.gson.JsonObject

internal fun BackendServer.consultationRoutes(): List<Route> = listOf(
    // Lobby (ConsultationApi.getSessionInfo, getNewSessionInfo, cancelBooking)
    Route("GET", "consultation", "/v1/session/patient/{id}") { c -> withUser(c) { u -> sessionInfo(u, c.params[0], false) } },
    Route("GET", "consult", "/v2/consultation/session-info/{id}") { c -> withUser(c) { u -> sessionInfo(u, c.params[0], true) } },
    Route("POST", "consult", "/v1/booking/{id}/cancel") { c ->
        withUser(c) { u ->
            val booking = booking(u, c.params[0]) ?: return@withUser json(404, obj("message" to "Booking not found"))
            if (booking.int("consultationStatus") != UPCOMING) return@withUser json(409, obj("message" to "Booking can't be cancelled"))
            booking.addProperty("__type", "ConsultationFailed")
            booking.addProperty("consultationStatus", CANCELLED)
            obj("bookingId" to booking.str("bookingId"), "consultationStatus" to CANCELLED)
        }
    },

    // Face verification (uploadFaceVerificationImage, uploadNewFaceVerificationImage): the photo is kept by its size
    Route("POST", "consultation", "/v1/facial-detection/patient/{id}") { c -> withUser(c) { u -> faceUpload(c, u) } },
    Route("POST", "consult", "/v2/consultation/facial-upload/{id}") { c -> withUser(c) { u -> faceUpload(c, u) } },

    // Rating (submitRating): one rating a booking, kept with the booking's session
    Route("POST", "feedback", "/v1/feedback/appointment") { c ->
        withUser(c) { u ->
            val body = c.body as? JsonObject ?: return@withUser json(400, obj("message" to "A JSON body is required"))
            val booking = booking(u, body.str("bookingId"))
            val error = when {
                booking == null -> "Booking not found"
                session(booking).has("feedback") -> "This consultation is already rated"
                body.arr("feedbackQuestions").size() == 0 -> "No answers"
                else -> null
            }
            if (error != null) return@withUser typed("CREATE_APPOINTMENT_FEEDBACK_ERROR", "message" to obj("traceId" to null, "message" to error))
            session(booking!!).add("feedback", obj("comment" to body.str("comment"), "feedbackQuestions" to body.arr("feedbackQuestions")))
            typed("CREATE_APPOINTMENT_FEEDBACK_SUCCEEDED")
        }
    },

    // Quick-cart reorder after the consultation (OrderApi.getQuickCart): an unpaid order in My activities
    Route("POST", "donkey", "/v1/cart/customer/quick-cart/checkout") { c -> withUser(c) { u -> quickCart(c, u) } },

    // Twilio's service, as the Twilio stand-ins call it: rooms of the video call, conversations of the chat
    Route("GET", null, "/twilio/identity") { c ->
        val grant = grant(c) ?: return@Route json(401, obj("code" to 20101, "message" to "Invalid access token"))
        json(200, obj("identity" to grant.str("identity")))
    },
    Route("POST", null, "/twilio/rooms/{room}/connect") { c ->
        val grant = grant(c) ?: return@Route json(401, obj("code" to 20101, "message" to "Invalid access token"))
        if (grant.str("sessionName") != c.params[0]) return@Route json(403, obj("code" to 53113, "message" to "The token does not grant this room"))
        val room = room(grant)
        room.addProperty("state", "CONNECTED")
        // The participant SID is "PA" followed by the current participant count and the booking
        // id. For example, the first joiner of booking "B7" gets "PA0B7". Twilio instead issues
        // "PA" followed by 32 hexadecimal digits.
        val sid = "PA" + room.arr("participants").size() + grant.str("bookingId")
        room.arr("participants").add(obj("sid" to sid, "identity" to grant.str("identity")))
        json(200, room.deepCopy().apply { addProperty("localSid", sid) })
    },
    Route("GET", null, "/twilio/rooms/{room}") { c ->
        val grant = grant(c) ?: return@Route json(401, obj("code" to 20101, "message" to "Invalid access token"))
        json(200, room(grant))
    },
    Route("POST", null, "/twilio/rooms/{room}/disconnect") { c ->
        val grant = grant(c) ?: return@Route json(401, obj("code" to 20101, "message" to "Invalid access token"))
        room(grant).arr("participants").asList().removeIf { it.asJsonObject.str("identity") == grant.str("identity") }
        json(200, room(grant))
    },
    Route("GET", null, "/twilio/conversations/{name}/messages") { c ->
        val grant = grant(c) ?: return@Route json(401, obj("code" to 20101, "message" to "Invalid access token"))
        if (grant.str("sessionChatName") != c.params[0]) return@Route json(403, obj("code" to 50107, "message" to "Not a participant"))
        val from = c.query["from"]?.toIntOrNull() ?: 0
        json(200, array(session(grant).arr("messages").drop(from)))
    },
    Route("POST", null, "/twilio/conversations/{name}/messages") { c ->
        val grant = grant(c) ?: return@Route json(401, obj("code" to 20101, "message" to "Invalid access token"))
        if (grant.str("sessionChatName") != c.params[0]) return@Route json(403, obj("code" to 50107, "message" to "Not a participant"))
        val body = c.body as? JsonObject ?: return@Route json(400, obj("message" to "A JSON body is required"))
        json(200, addMessage(grant, grant.str("identity"), body.str("body"), body.str("attributes"), body.arr("media")))
    },

    // The doctor: joins the call, writes in the chat, ends the consultation
    Route("POST", null, "/doctor/consultations/{id}/join") { c ->
        val s = sessionOf(c.params[0]) ?: return@Route json(404, obj("message" to "No session for ${c.params[0]}"))
        val participants = room(s).arr("participants")
        if (participants.none { it.asJsonObject.str("identity") == doctor(s) }) {
            participants.add(obj("sid" to "PD" + s.str("bookingId"), "identity" to doctor(s)))
        }
        json(200, room(s))
    },
    Route("POST", null, "/doctor/consultations/{id}/messages") { c ->
        val s = sessionOf(c.params[0]) ?: return@Route json(404, obj("message" to "No session for ${c.params[0]}"))
        val text = (c.body as? JsonObject)?.str("text").orEmpty()
        if (text.isBlank()) return@Route json(400, obj("message" to "text is required"))
        json(200, addMessage(s, doctor(s), text, "", null))
    },
    Route("POST", null, "/doctor/consultations/{id}/end") { c ->
        val s = sessionOf(c.params[0]) ?: return@Route json(404, obj("message" to "No session for ${c.params[0]}"))
        room(s).addProperty("state", "COMPLETED")
        room(s).arr("participants").asList().clear()
        activity(s.str("bookingId"))?.takeIf { it.int("consultationStatus") == UPCOMING }?.let {
            it.addProperty("__type", "ConsultationSummarizing")
            it.addProperty("consultationStatus", WRITING_ADVICE)
        }
        json(200, room(s))
    },
)

private const val UPCOMING = 1
private const val CANCELLED = 2
private const val WRITING_ADVICE = 4

/** The user's booking record of My activities (seed key myActivities) with [bookingId]. */
private fun BackendServer.booking(u: JsonObject, bookingId: String) =
    activity(bookingId)?.takeIf { it.int("accountId") == u.int("accountId") }

private fun BackendServer.activity(bookingId: String) =
    state.arr("myActivities").map { it.asJsonObject }.firstOrNull { it.has("bookingId") && it.str("bookingId") == bookingId }

/**
 * The booking's consultation session (state key consultationSessions), opened on first use: its call room,
 * its chat and the patient's access token to both, the face check, the chat's messages and the rating.
 */
private fun BackendServer.session(booking: JsonObject): JsonObject {
    val id = booking.str("bookingId")
    val sessions = state.child("consultationSessions")
    return sessions.get(id) as? JsonObject ?: obj(
        "bookingId" to id, "sessionName" to "room-$id", "sessionChatName" to "chat-$id",
        "sessionToken" to "ST-$id-${booking.int("accountId")}-${sessions.size() + 1}", "identity" to "patient-${booking.int("accountId")}",
        "doctor" to "doctor-${booking.child("doctorInfo").int("doctorId")}", "isFacialVerified" to false,
    ).also { sessions.add(id, it) }
}

private fun BackendServer.sessionOf(bookingId: String) = activity(bookingId)?.let { session(it) }

private fun BackendServer.doctor(s: JsonObject) = s.str("doctor")

/** The session whose access token the request carries (header X-Twilio-Token). */
private fun BackendServer.grant(c: Call): JsonObject? {
    // The access token is only compared as an opaque string against each stored session's
    // sessionToken, such as "ST-B7-42-1". Twilio access tokens are signed JWTs that the service
    // checks by signature and expiry. An empty or missing header matches no session here and gets
    // the 401.
    val token = c.headers.getFirst("X-Twilio-Token").orEmpty()
    return state.child("consultationSessions").entrySet().map { it.value.asJsonObject }
        .firstOrNull { token.isNotEmpty() && it.str("sessionToken") == token }
}

private fun BackendServer.room(s: JsonObject) = s.get("room") as? JsonObject
    ?: obj("sid" to "RM" + s.str("bookingId"), "name" to s.str("sessionName"), "state" to "OPEN", "participants" to array(emptyList()))
        .also { s.add("room", it) }

private fun BackendServer.addMessage(s: JsonObject, author: String, body: String, attributes: String, media: com.google.gson.JsonArray?): JsonObject {
    val messages = s.arr("messages")
    // The message SID is "IM" followed by the message's index, a dash and the booking id. For
    // example, the third message of booking "B7" gets "IM2-B7". Twilio's message SIDs are "IM"
    // followed by 32 hexadecimal digits.
    val message = obj(
        "sid" to "IM${messages.size()}-${s.str("bookingId")}", "index" to messages.size(), "author" to author, "body" to body,
        "attributes" to attributes, "media" to (media ?: array(emptyList())), "dateCreated" to System.currentTimeMillis(),
    )
    messages.add(message)
    return message
}

private fun BackendServer.sessionInfo(u: JsonObject, bookingId: String, v2: Boolean): JsonObject {
    val prefix = if (v2) "GetSessionInfoResult" else "GetPatientSessionInfo"
    val booking = booking(u, bookingId) ?: return typed("$prefix.SessionNotFound")
    if (booking.int("consultationStatus") != UPCOMING || room(session(booking)).str("state") == "COMPLETED") {
        return typed(if (v2) "$prefix.SessionFinished" else "$prefix.SessionIsFinished")
    }
    val s = session(booking)
    val channel = when (booking.int("consultationChannel")) { 1 -> "Chat"; 2 -> "Voice"; else -> "Video" }
    val start = booking.long("consultationStartTime")
    val end = booking.long("consultationEndTime")
    val names = listOf("sessionName" to s.str("sessionName"), "sessionChatName" to s.str("sessionChatName"), "sessionToken" to s.str("sessionToken"))
    return if (v2) typed(
        "$prefix.SessionReady", "sessionInfo" to obj("__type" to "Twilio", *names.toTypedArray()),
        "sessionStartTime" to start, "sessionEndTime" to end, "isFacialVerified" to s.bool("isFacialVerified"),
        "isRequiredPatientVerification" to true, "sessionChannel" to channel,
    ) else typed(
        "$prefix.SessionInfo", "sessionInfo" to obj(
            "sessionChannel" to obj("__type" to channel, *names.toTypedArray()), "sessionStartTime" to start, "sessionEndTime" to end,
            "startingType" to obj("__type" to "StartNow"), "isFacialVerified" to s.bool("isFacialVerified"), "isRequiredPatientVerification" to true,
        ),
    )
}

private fun BackendServer.faceUpload(c: Call, u: JsonObject): JsonObject {
    val booking = booking(u, c.params[0]) ?: return typed("AddConsultationScreenshot.ConsultationNotFound")
    val s = session(booking)
    if (s.bool("isFacialVerified")) return typed("AddConsultationScreenshot.ScreenshotAlreadyUploaded")
    val size = c.headers.getFirst("Content-Length")?.toLongOrNull() ?: 0L
    if (size <= 0L) return typed("AddConsultationScreenshot.Unauthorized")
    s.addProperty("isFacialVerified", true)
    s.add("faceImage", obj("size" to size, "contentType" to c.headers.getFirst("Content-Type"), "uploadedAt" to System.currentTimeMillis()))
    return typed("AddConsultationScreenshot.UploadSuccess")
}

/** The product of the seed key quickCartProducts becomes an unpaid order of the user in My activities. */
private fun BackendServer.quickCart(c: Call, u: JsonObject): Reply {
    val body = c.body as? JsonObject ?: return json(400, obj("message" to "A JSON body is required"))
    val product = state.arr("quickCartProducts").map { it.asJsonObject }
        .firstOrNull { it.str("productId") == body.str("productId") && it.str("pricePlanId") == body.str("pricePlanId") }
        ?: return json(404, obj("message" to "Product not found"))
    if (product.bool("requiresPharmacist")) return json(200, typed("CheckoutQuickCart.RequiredPharmacistApproval"))
    val quantity = body.int("quantity", 1).coerceAtLeast(1)
    val now = System.currentTimeMillis() / 1000
    val ref = "ORD-Q" + (state.arr("myActivities").size() + 1) + "-" + u.int("accountId")
    state.arr("myActivities").add(obj(
        "accountId" to u.int("accountId"), "__type" to "UnpaidOrder", "orderRefCode" to ref, "createdAt" to now, "expiredAt" to now + 24 * 3600L,
        "orderItems" to array(listOf(obj(
            "itemNo" to 1, "itemName" to product.str("name"), "itemImageUrl" to product.opt("imageUrl"),
            "itemUnitPrice" to product.dbl("price"), "itemQuantity" to quantity,
        ))),
        "orderTotalPrice" to product.dbl("price") * quantity,
    ))
    return json(200, typed("CheckoutQuickCart.Success", "unpaidOrderRef" to ref))
}
