// Part of the backend stand-in (stubs/backend), not of the app: the routes of home, my activities, activity detail, notifications, reminders, push, links.
package backend

import backend.BackendServer.Route
import com.google.gson.JsonObject

internal fun BackendServer.homeRoutes(): List<Route> = listOf(
    // My activities (MyActivitiesApi): the list is built from the user's "myActivities" records, newest first,
    // paged by offset (pageToken); the detail is the record itself.
    Route("GET", "activity", "/v1/activities") { c ->
        withUser(c) { u ->
            val kind = c.query["activityType"].orEmpty()
            val mine = activities(u).filter { kind == "" || kind == "All" || category(it) == kind }
            val size = (c.query["pageSize"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
            val from = c.query["pageToken"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            obj(
                "nextPageToken" to if (from + size < mine.size) from + size else null,
                "activities" to array(mine.drop(from).take(size).map { activityListItem(it) }),
            )
        }
    },
    Route("GET", "activity", "/v1/activity") { c ->
        withUser(c) { u ->
            val record = activities(u).firstOrNull { refCode(it) == c.query["refCode"] }
                ?: return@withUser json(404, obj("message" to "No activity ${c.query["refCode"]}"))
            record.deepCopy().apply { remove("accountId"); remove("consultationStatus") }
        }
    },
    Route("POST", "activity", "/v1/activity/documents/email") { c ->
        withUser(c) { u ->
            val body = c.body as? JsonObject ?: return@withUser json(400, obj("message" to "A JSON body is required"))
            val record = activities(u).firstOrNull { refCode(it) == body.str("refCode") }
                ?: return@withUser json(404, obj("message" to "No activity ${body.str("refCode")}"))
            val type = body.str("documentType")
            if (record.arr("documents").none { it.asJsonObject.str("type") == type }) return@withUser json(404, obj("message" to "No document $type"))
            val email = body.str("email").ifEmpty { u.child("profile").str("email") }
            state.arr("sentEmails").add(obj("accountId" to u.int("accountId"), "to" to email, "refCode" to record.str("bookingId"), "documentType" to type))
            obj("message" to "Success")
        }
    },
    // A booking's document as a PDF file, to view or to download (buildActivityDocumentUrl).
    Route("GET", "api", "/v1/activity/documents/{mode}") { c ->
        val u = user(c) ?: return@Route json(401, obj("message" to "Unauthorized"))
        val doc = activities(u).filter { refCode(it) == c.query["refCode"] }.flatMap { it.arr("documents").map { d -> d.asJsonObject } }
            .firstOrNull { it.str("type") == c.query["type"] && it.str("refCode") == c.query["documentRef"] }
            ?: return@Route json(404, obj("message" to "No document"))
        BackendServer.Reply(200, pdf(listOf(doc.str("fileName"), "${doc.str("type")} ${doc.str("refCode")} of ${c.query["refCode"]}")), "application/pdf")
    },
    // The customer confirms that an order arrived (OrderApi.confirmDelivered): the order becomes delivered.
    Route("PATCH", "api", "/order/orders/{orderNumber}/confirm") { c ->
        withUser(c) { u ->
            val order = activities(u).firstOrNull { it.str("orderRefCode") == c.params[0] && it.has("deliveryStatus") }
                ?: return@withUser json(404, obj("message" to "Failed"))
            order.addProperty("deliveryStatus", 3)
            obj("message" to "Success", "code" to "200", "returnType" to "Order", "data" to obj("orderNumber" to c.params[0]))
        }
    },
)

/** The user's activity records, newest first. */
private fun BackendServer.activities(u: JsonObject): List<JsonObject> =
    state.arr("myActivities").map { it.asJsonObject }
        .filter { it.int("accountId") == u.int("accountId") }
        .sortedByDescending { it.long("createdAt") }

private fun BackendServer.refCode(r: JsonObject) = r.str("bookingId", r.str("orderRefCode"))

/** "Consultation" for bookings (detail kinds Consultation*), "Order" for orders: the list's activityType. */
private fun BackendServer.category(r: JsonObject) = if (r.str("__type").startsWith("Consultation")) "Consultation" else "Order"

/** The list item (ActivityListItem, "Activities.*") of an activity record. */
private fun BackendServer.activityListItem(r: JsonObject): JsonObject {
    val type = r.str("__type")
    if (category(r) == "Consultation") {
        val doctor = r.child("doctorInfo")
        val common = arrayOf(
            "bookingId" to r.str("bookingId"), "consultationStartTime" to r.long("consultationStartTime"),
            "consultationEndTime" to r.long("consultationEndTime"), "consultationChannel" to r.int("consultationChannel", 3),
            "doctorInfo" to obj("doctorName" to doctor.str("doctorName"), "doctorSpecialty" to doctor.str("doctorSpecialty"), "doctorImageUrl" to doctor.str("doctorImageUrl")),
        )
        return if (type == "ConsultationSummarizing") typed("Activities.ConsultationSummarizing", *common)
        else typed("Activities.Consultation", *common, "consultationStatus" to r.int("consultationStatus", defaultStatus(type)))
    }
    val items = r.arr("orderItems").map { it.asJsonObject }
    val common = arrayOf(
        "orderRefCode" to r.str("orderRefCode"), "orderItemAmount" to items.sumOf { it.int("itemQuantity", 1) },
        "orderItemImages" to array(items.mapNotNull { it.value("itemImageUrl") }),
    )
    val total = "orderTotalPrice" to r.dbl("orderTotalPrice")
    val created = "createdAt" to r.long("createdAt")
    return when (type) {
        "PaidOrder", "PaidOrderPharmacistChat" ->
            if (r.int("deliveryStatus") == 4) typed("Activities.CancelledOrder", *common, "purchasedAt" to r.long("purchasedAt"))
            else typed("Activities.PaidOrder", *common, total, "deliveryStatus" to r.int("deliveryStatus", 1), "purchasedAt" to r.long("purchasedAt"))
        "UnpaidOrder", "UnpaidPharmacistChatOrder" -> typed("Activities.UnpaidOrder", *common, total, created)
        "UnpaidExpiredOrder", "UnpaidPharmacistChatExpiredOrder" -> typed("Activities.UnpaidExpiredOrder", *common, total, created)
        "RejectedOrder" -> typed("Activities.RejectedOrder", *common, total, created, "rejectedReason" to r.opt("rejectionReason"))
        else -> typed("Activities.PendingApprovalOrder", *common, total, created)
    }
}

/** A consultation's list status when its record gives none (ConsultationStatus ids). */
private fun defaultStatus(type: String) = when (type) {
    "ConsultationPre" -> 1
    "ConsultationFailed" -> 3
    "ConsultationOnlyDone" -> 5
    "ConsultationPresDone" -> 6
    else -> 7
}
