// Part of the backend stand-in (stubs/backend), not of the app: the routes of search, doctors, time slots, booking, follow-up.
package backend

import backend.BackendServer.Call
import backend.BackendServer.Reply
import backend.BackendServer.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/*
 * Search looks through the seeded doctors (name, specialty, department, keywords) and applies the filters the app
 * sends; each search that finds doctors counts for the popular keywords. Time slots are made from each doctor's
 * weekly "schedule" (Asia/Bangkok), less the slots already reserved and those past. A reservation takes its slot
 * and adds the booking to the user's "myActivities" records, where the checkout and My activities read it.
 * Runtime state: searchCounts (keyword -> searches), reservedSlots (timeslot ids), bookingCounter.
 */
internal fun BackendServer.bookingRoutes(): List<Route> = listOf(
    // Search (SearchApi, legacy doctor search)
    Route("GET", "doctor-search", "/v1/popular-keyword") { _ ->
        val counts = state.child("searchCounts")
        json(200, obj("keywords" to counts.keySet().sortedByDescending { counts.int(it) }.take(POPULAR_SIZE)))
    },
    Route("GET", "doctor-search", "/v1/search/auto-complete") { c ->
        val keyword = c.query["keyword"].orEmpty().trim()
        val lang = language(c)
        val words = if (keyword.isEmpty()) emptyList() else state.arr("doctors").map { it.asJsonObject }
            .flatMap { searchTerms(it, lang) }.filter { it.contains(keyword, ignoreCase = true) }.distinct().take(SUGGESTION_SIZE)
        json(200, obj("keyword" to keyword, "keywords" to words))
    },
    Route("POST", "doctor-search", "/v1/search/doctors") { c -> searchDoctors(c) },
    // Doctor discovery (when isNewDoctorApp is on): the doctors whose terms hold q, a page from pageToken's offset
    Route("GET", "walrus", "/doctor-discovery/v1/doctors/search") { c ->
        val q = c.query["q"].orEmpty().trim()
        discoveryPage(c, state.arr("doctors").map { it.asJsonObject }.filter { d -> q.isNotEmpty() && searchTerms(d).any { it.contains(q, ignoreCase = true) } }, 20)
    },
    Route("GET", "walrus", "/doctor-discovery/v1/doctors/{doctorId}") { c ->
        val d = doctor(c.params[0]) ?: return@Route json(404, obj("message" to "Doctor ${c.params[0]} not found"))
        val lang = language(c)
        json(200, discoveryDoctor(d, lang).apply {
            addProperty("departmentId", d.int("departmentId"))
            add("workExperiences", array(listOf(local(d.arr("workExperience"), lang)).filter { it.isNotEmpty() }.map { JsonPrimitive(it) }))
            add("consultingAreas", d.arr("consultingAreas"))
            add("channels", array(d.arr("channels").map { JsonPrimitive(it.asJsonObject.str("type")) }))
        })
    },

    // Doctor profile and time slots (DoctorApi, legacy)
    Route("GET", "api", "/doctor/na/{usid}") { c ->
        val doctor = doctor(c.params[0]) ?: return@Route json(404, obj("message" to "DOCTOR_PROFILE_ERROR"))
        val data = legacyDoctor(doctor).apply { addProperty("id", doctor.str("id")) }
        json(200, obj("message" to "DOCTOR_PROFILE_SUCCEDDED", "data" to data))
    },
    Route("GET", "doctor-timeslot", "/v1/schedules/daily/{doctorUsid}") { c ->
        val doctor = doctor(c.params[0])
        val from = c.query["startDate"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val to = c.query["endDate"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        if (doctor == null || from == null || to == null) return@Route json(200, typed("GET_AVAILABLE_DOCTOR_SCHEDULES_ERROR"))
        json(200, typed("GET_AVAILABLE_DOCTOR_SCHEDULES_SUCCEEDED", "schedules" to array(freeSlots(doctor, from, to).map { start ->
            obj(
                "slotId" to (start.epochSecond / 60).toInt(), "slotStartTime" to start.epochSecond,
                "slotEndTime" to start.plusSeconds(slotMinutes(doctor) * 60L).epochSecond, "timeslotId" to slotId(doctor, start),
            )
        })))
    },

    // The privileges' benefits that cover a specialty (PrivilegeApi, from the doctor's profile)
    Route("GET", "privilege-man", "/privilege/v1/benefit/list") { c ->
        val specialty = c.query["specialtyId"]?.toIntOrNull()
        json(200, obj("privilegeBenefits" to array(state.arr("privilegeBenefits").map { it.asJsonObject }
            .filter { b -> b.arr("specialtyIds").any { it.asInt == specialty } }
            .map { b -> b.deepCopy().apply { remove("specialtyIds") } })))
    },

    // Follow-up appointments that a doctor proposed (ConsultationApi): the summary to confirm or pay, and the confirmation
    Route("POST", "cobra", "/api/follow-up/v1/payment-summary/{followUpId}/confirm") { c ->
        withUser(c) { u ->
            val followUp = followUp(u, c.params[0]) ?: return@withUser typed("CreateConfirmFollowUpPaymentSummary.FollowUpNotFound")
            when {
                expired(followUp) -> typed("CreateConfirmFollowUpPaymentSummary.FollowUpIsExpired")
                followUp.str("status") != "PENDING" -> typed("CreateConfirmFollowUpPaymentSummary.InvalidFollowUpStatus")
                else -> typed("CreateConfirmFollowUpPaymentSummary.FollowUpDetails", "paymentSummaryToken" to followUpSummary(u, followUp), "uiInfo" to followUpInfo(followUp))
            }
        }
    },
    // The payment summary of a confirmed follow-up whose fee is due, by the booking it became
    Route("POST", "cobra", "/api/follow-up/v1/payment-summary/{bookingId}") { c ->
        withUser(c) { u ->
            val followUp = state.arr("followUps").map { it.asJsonObject }
                .firstOrNull { it.int("accountId") == u.int("accountId") && it.str("confirmedBookingId") == c.params[0] }
                ?: return@withUser typed("CreateFollowUpPaymentSummary.AppointmentNotFound")
            when {
                followUp.str("status") == "PAID" -> typed("CreateFollowUpPaymentSummary.FollowUpAppointmentAlreadyPaid")
                expired(followUp) -> typed("CreateFollowUpPaymentSummary.FollowUpPaymentIsExpired")
                followUp.str("status") != "CONFIRMED" -> typed("CreateFollowUpPaymentSummary.FollowUpPaymentIsNotReady")
                else -> typed("CreateFollowUpPaymentSummary.FollowUpDetails", "paymentSummaryToken" to followUpSummary(u, followUp), "uiInfo" to followUpInfo(followUp))
            }
        }
    },
    // The same summaries as the new doctor app asks for them (getFollowUpPaymentSummaryV2): a pending follow-up to
    // confirm (isSelfPaid true, by its id) or a confirmed one whose fee is due (isSelfPaid false, by the booking it became)
    Route("POST", "butter-bear", "/follow-up/v2/payment-summary") { c ->
        withUser(c) { u ->
            val body = c.body as? JsonObject ?: return@withUser json(400, obj("message" to "A JSON body is required"))
            val id = body.str("followUpId")
            val followUp = state.arr("followUps").map { it.asJsonObject }.firstOrNull {
                it.int("accountId") == u.int("accountId") && (if (body.bool("isSelfPaid")) it.str("followUpId") else it.str("confirmedBookingId")) == id
            }
            val due = if (body.bool("isSelfPaid")) "PENDING" else "CONFIRMED"
            when {
                followUp == null -> typed("FollowUpConfirmationPaymentSummary.FollowUpNotFound")
                expired(followUp) -> typed("FollowUpConfirmationPaymentSummary.FollowUpAlreadyExpired")
                followUp.str("status") != due -> typed("FollowUpConfirmationPaymentSummary.FollowUpAlreadyConfirmed")
                else -> typed("FollowUpConfirmationPaymentSummary.FollowUpDetails", "paymentSummaryToken" to followUpSummary(u, followUp), "uiInfo" to followUpInfo(followUp))
            }
        }
    },
    Route("POST", "consult", "/v1/follow-up/{followUpId}/confirm") { c ->
        withUser(c) { u ->
            val followUp = followUp(u, c.params[0]) ?: return@withUser typed("ConfirmFollowUpResponse.FollowUpNotFound")
            if (expired(followUp) || followUp.str("status") != "PENDING") return@withUser typed("ConfirmFollowUpResponse.Rejected", "followUpId" to followUp.str("followUpId"), "status" to followUp.str("status"))
            val bookingId = addBooking(u, doctor(followUp.str("doctorId")), Instant.ofEpochSecond(followUp.long("consultationStartTime")),
                (followUp.long("consultationDurationSecond") / 60).toInt(), channelNumber(followUp.str("consultationChannel")), followUp.dbl("consultationFee"), followUp.str("additionalPatientNote"))
            followUp.addProperty("status", "CONFIRMED")
            followUp.addProperty("confirmedBookingId", bookingId)
            // The reminder that asked to confirm it goes; the booking shows in My activities
            state.arr("reminders").asList().removeIf { r ->
                (r.asJsonObject.get("notificationData") as? JsonObject)?.let { it.str("__type") == "FollowUpConfirmation" && it.str("followUpId") == followUp.str("followUpId") } == true
            }
            typed("ConfirmFollowUpResponse.Accepted", "followUpId" to followUp.str("followUpId"), "bookingId" to bookingId, "status" to "CONFIRMED")
        }
    },

    // Reservation (ConsultationApi.initAppointment: a multipart form)
    Route("POST", "api", "/order/appointment/init") { c -> withUser(c) { u -> initAppointment(c, u) } },
)

private const val POPULAR_SIZE = 10
private const val SUGGESTION_SIZE = 10
private val ZONE: ZoneId = ZoneId.of("Asia/Bangkok")

/** The seeded doctor whose id or usid is [ref]. */
private fun BackendServer.doctor(ref: String): JsonObject? =
    state.arr("doctors").map { it.asJsonObject }.firstOrNull { ref.isNotEmpty() && (it.str("id") == ref || it.str("usid") == ref) }

/** What a keyword is matched against: names in every language, specialties, department, subspecialties, keywords. */
private fun BackendServer.searchTerms(d: JsonObject, lang: String? = null): List<String> {
    val names = d.arr("name").map { it.asJsonObject }.filter { lang == null || it.str("langCode").startsWith(lang) }.map { it.str("name") }
    return names + d.arr("specialties").map { it.asJsonObject.str("name") } + d.arr("specialtyDesc").map { it.asJsonObject.str("name") } +
        listOf(d.str("department")).filter { it.isNotEmpty() } + d.arr("subspecialties").map { it.asString } + d.arr("keywords").map { it.asString }
}

/** The values of a doctor that a filter's field names: specialty ids, languages, channels, or the doctor's own field. */
private fun BackendServer.fieldValues(d: JsonObject, field: String): List<String> = when (field) {
    "specialty", "specialties" -> d.arr("specialties").map { it.asJsonObject.str("id") }
    "language", "availableLanguage" -> d.arr("availableLanguage").map { it.asString }
    "channel", "channels" -> d.arr("channels").map { it.asJsonObject.str("type") }
    else -> d.value(field)?.let { v -> if (v.isJsonArray) v.asJsonArray.map { it.asString } else listOf(v.asString) }.orEmpty()
}

/** One filter clause: EQ (the doctor has the value), NE, or a number bound (LT, LTE, GT, GTE). */
private fun matches(values: List<String>, operator: String, value: String): Boolean {
    val bound = value.toDoubleOrNull()
    val numbers = values.mapNotNull { it.toDoubleOrNull() }
    return when (operator.uppercase()) {
        "EQ", "IN" -> values.any { it.equals(value, ignoreCase = true) }
        "NE" -> values.none { it.equals(value, ignoreCase = true) }
        "LT" -> bound != null && numbers.any { it < bound }
        "LTE" -> bound != null && numbers.any { it <= bound }
        "GT" -> bound != null && numbers.any { it > bound }
        "GTE" -> bound != null && numbers.any { it >= bound }
        else -> false
    }
}

/**
 * The doctors that match the body's keyword and filters (clauses of one field are alternatives, fields all hold),
 * one page of them at the query's offset. A keyword without a letter or digit is refused.
 */
private fun BackendServer.searchDoctors(c: Call): Reply {
    val body = c.body as? JsonObject ?: return json(400, obj("message" to "A JSON body is required"))
    val keyword = body.str("keyword").trim()
    if (keyword.none { it.isLetterOrDigit() }) return json(200, typed("FailInvalidInput", "keyword" to keyword, "reason" to "NO_SEARCHABLE_CHARACTER"))
    val clauses = body.arr("filters").map { it.asJsonObject }.groupBy { it.str("field") }
    val found = state.arr("doctors").map { it.asJsonObject }.filter { d ->
        searchTerms(d).any { it.contains(keyword, ignoreCase = true) } &&
            clauses.all { (field, list) -> list.any { matches(fieldValues(d, field), it.str("operator"), it.str("value")) } }
    }
    if (found.isEmpty()) return json(200, typed("SuccessNoResult", "keyword" to keyword))
    val offset = (c.query["offset"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
    val size = (c.query["pageSize"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
    if (offset == 0) state.child("searchCounts").let { it.addProperty(keyword.lowercase(), it.int(keyword.lowercase()) + 1) }
    val page = found.drop(offset).take(size)
    if (page.isEmpty()) return json(200, typed("SuccessNoResult", "keyword" to keyword))
    val lang = language(c)
    return json(200, typed(
        "SuccessFoundResult", "keyword" to keyword, "resultCount" to page.size, "totalResultCount" to found.size,
        "pageSize" to size, "offset" to offset, "results" to array(page.map { searchDoctor(it, lang) }),
    ))
}

/** A doctor as the search results carry it (core.model.doctor.Doctor). */
private fun BackendServer.searchDoctor(d: JsonObject, lang: String): JsonObject {
    val specialties = d.arr("specialties").map { it.asJsonObject }.map { obj("id" to it.int("id"), "name" to it.str("name")) }
    return obj(
        "doctorId" to d.int("id"), "legacyAccountUsid" to d.str("usid", d.str("id")),
        "privileges" to array(d.arr("associatePrivileges").map { it.asJsonObject }.map { obj("id" to it.int("id"), "imageUrl" to it.str("imageUrl")) }),
        "availableLanguage" to d.arr("availableLanguage").joinToString("/") { it.asString.uppercase() },
        "numberOfCases" to d.int("consultationCase"), "consultationDuration" to d.int("consultationDuration", 15),
        "consultationFee" to d.dbl("consultationFee"), "name" to local(d.arr("name"), lang), "profileImage" to d.str("profileImage"),
        "rating" to d.dbl("rating"), "specialties" to array(specialties),
        "primarySpecialty" to (specialties.firstOrNull() ?: obj("id" to 0, "name" to "")),
        "workPlace" to local(d.arr("workPlace"), lang), "specialtyDescription" to local(d.arr("specialtyDesc"), lang),
    )
}

private fun BackendServer.slotMinutes(d: JsonObject) = d.int("consultationDuration", 15).coerceAtLeast(5)

private fun BackendServer.slotId(d: JsonObject, start: Instant) = "${d.str("id")}-${start.epochSecond}"

/**
 * The starts of the doctor's free slots in [from, to]: each day's "schedule" periods ({weekdays 1 Monday..7,
 * from "HH:mm", to "HH:mm"}) cut into slots of the consultation's length, less reserved and past ones.
 */
private fun BackendServer.freeSlots(d: JsonObject, from: Instant, to: Instant): List<Instant> {
    val reserved = state.arr("reservedSlots").map { it.asString }.toSet()
    val now = Instant.now()
    val minutes = slotMinutes(d).toLong()
    val out = mutableListOf<Instant>()
    var day = LocalDate.ofInstant(from, ZONE)
    val last = LocalDate.ofInstant(to, ZONE)
    while (!day.isAfter(last)) {
        for (period in d.arr("schedule").map { it.asJsonObject }) {
            if (period.arr("weekdays").none { it.asInt == day.dayOfWeek.value }) continue
            var start = day.atTime(LocalTime.parse(period.str("from"))).atZone(ZONE).toInstant()
            val end = day.atTime(LocalTime.parse(period.str("to"))).atZone(ZONE).toInstant()
            while (!start.plusSeconds(minutes * 60).isAfter(end)) {
                if (!start.isBefore(from) && !start.isAfter(to) && start.isAfter(now) && slotId(d, start) !in reserved) out += start
                start = start.plusSeconds(minutes * 60)
            }
        }
        day = day.plusDays(1)
    }
    return out
}

/** The text fields of a multipart/form-data body (files are left out), by name. */
private fun formFields(c: Call): Map<String, String> {
    val boundary = c.headers.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
    if (boundary.isEmpty()) return emptyMap()
    return c.text.split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        if (head.contains("filename=")) return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }.toMap()
}

/**
 * Reserves the doctor: a scheduled booking takes its free slot (scheduleID, as the time slots name it), an instant
 * one needs the doctor online. The booking becomes the user's upcoming consultation in "myActivities", unpaid, and
 * its order number is what the checkout asks the payment summary for.
 */
private fun BackendServer.initAppointment(c: Call, u: JsonObject): Reply {
    val form = formFields(c)
    val doctor = doctor(form["doctorUsid"].orEmpty()) ?: return json(404, obj("message" to "Failed", "reason" to "DOCTOR_NOT_FOUND"))
    val minutes = slotMinutes(doctor).toLong()
    val start: Instant
    if (form["meetType"] == "scheduled") {
        val slot = form["scheduleID"].orEmpty()
        val seconds = slot.substringAfterLast('-').toLongOrNull() ?: return json(400, obj("message" to "Failed", "reason" to "SCHEDULE_NOT_FOUND"))
        start = Instant.ofEpochSecond(seconds)
        if (slotId(doctor, start) != slot || start !in freeSlots(doctor, start, start)) return json(409, obj("message" to "Failed", "reason" to "DoctorNotAvailable"))
        state.arr("reservedSlots").add(slot)
    } else {
        if (!doctor.bool("online")) return json(409, obj("message" to "Failed", "reason" to "DoctorNotAvailable"))
        start = Instant.now()
    }
    val channel = when (form["meetChannel"]) { "CH" -> 1; "VO" -> 2; else -> 3 }
    val fee = doctor.arr("channels").map { it.asJsonObject }.firstOrNull { it.str("type").take(2) == form["meetChannel"] }
        ?.dbl("price")?.takeIf { it > 0 } ?: doctor.dbl("consultationFee")
    val bookingId = addBooking(u, doctor, start, minutes.toInt(), channel, fee, form["symptom"].orEmpty()).also {
        state.arr("myActivities").last().asJsonObject.apply {
            addProperty("durationOfSymptom", form["durationOfSymptom"]?.toIntOrNull())
            addProperty("durationUnit", form["durationUnit"]?.toIntOrNull())
            add("allergies", runCatching { JsonParser.parseString(form["allergies"].orEmpty()) }.getOrNull()?.takeIf { it.isJsonArray } ?: JsonArray())
        }
    }
    return json(200, obj("message" to "Success", "data" to obj("orderNumber" to bookingId, "receiptNumber" to bookingId.replace("BK-", "RC-"))))
}

private fun channelNumber(channel: String) = when (channel.uppercase()) { "CHAT" -> 1; "VOICE" -> 2; else -> 3 }

/**
 * A new upcoming consultation of [u] with [doctor] in "myActivities" (unpaid, as My activities and the checkout
 * read it); returns its booking id.
 */
private fun BackendServer.addBooking(u: JsonObject, doctor: JsonObject?, start: Instant, minutes: Int, channel: Int, fee: Double, symptom: String): String {
    val number = (state.int("bookingCounter", 8000) + 1).also { state.addProperty("bookingCounter", it) }
    val d = doctor ?: JsonObject()
    state.arr("myActivities").add(obj(
        "accountId" to u.int("accountId"), "__type" to "ConsultationPre", "bookingId" to "BK-$number", "consultationStatus" to 1,
        "consultationStartTime" to start.epochSecond, "consultationEndTime" to start.plusSeconds(minutes * 60L).epochSecond,
        "consultationChannel" to channel, "consultationFee" to fee, "symptom" to symptom,
        "doctorInfo" to obj(
            "doctorId" to d.int("id"), "doctorName" to local(d.arr("name"), "en"),
            "doctorSpecialty" to d.arr("specialties").firstOrNull()?.asJsonObject?.str("name").orEmpty(),
            "doctorImageUrl" to d.str("profileImage"), "doctorWorkPlace" to local(d.arr("workPlace"), "en"),
        ),
        "documents" to JsonArray(), "createdAt" to System.currentTimeMillis() / 1000,
    ))
    return "BK-$number"
}

/** The follow-up [id] that a doctor proposed to [u] (seed key "followUps"). */
private fun BackendServer.followUp(u: JsonObject, id: String): JsonObject? =
    state.arr("followUps").map { it.asJsonObject }.firstOrNull { it.int("accountId") == u.int("accountId") && it.str("followUpId") == id }

private fun BackendServer.expired(followUp: JsonObject) = followUp.long("expiredAt") in 1..System.currentTimeMillis()

/** The follow-up as its confirmation screen shows it (FollowUpSelfPaymentSummary.FollowUpDetails.uiInfo). */
private fun BackendServer.followUpInfo(f: JsonObject): JsonObject {
    val d = doctor(f.str("doctorId")) ?: JsonObject()
    return obj(
        "consultationStartTime" to f.long("consultationStartTime"), "consultationDurationSecond" to f.long("consultationDurationSecond"),
        "consultationChannel" to f.str("consultationChannel", "VIDEO"), "additionalPatientNote" to f.opt("additionalPatientNote"),
        "doctorProfile" to obj(
            "doctorName" to JsonObject().apply { d.arr("name").map { it.asJsonObject }.forEach { addProperty(it.str("langCode"), it.str("name")) } },
            "doctorImageUrl" to d.str("profileImage"),
        ),
        "itemName" to f.str("itemName"), "consultationFee" to f.dbl("consultationFee"), "bookingId" to f.str("bookingId"),
    )
}

/** A payment summary of the follow-up's fee, kept under its token in "paymentSummaries" for the checkout. */
private fun BackendServer.followUpSummary(u: JsonObject, f: JsonObject): String {
    val token = "ps-fu-" + java.util.UUID.randomUUID().toString().take(8)
    val items = array(listOf(obj("title" to f.str("itemName"), "amount" to f.dbl("consultationFee"))))
    state.child("paymentSummaries").add(token, obj(
        "token" to token, "accountId" to u.int("accountId"), "ref" to f.str("followUpId"), "items" to items, "total" to f.dbl("consultationFee"),
    ))
    return token
}
