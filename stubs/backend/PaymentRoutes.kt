// Part of the backend stand-in (stubs/backend), not of the app: the routes of checkout, payment gateway, delivery, addresses, orders.
package backend

import backend.BackendServer.Call
import backend.BackendServer.Reply
import backend.BackendServer.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/*
 * Checkout plays the payment gateway: a payment summary is computed from the items of the booking or order it is
 * for (the "myActivities" record), a verified checkout prices it with the chosen channel, coupon and delivery, and
 * a charge pays it. A card pays at once, unless the seed marks its last four digits for 3-D Secure ("3ds": the
 * charge waits for the issuer route) or as declined; PromptPay and TrueMoney charges wait for the bank route. A
 * charge paid turns its record paid. Runtime state: paymentSummaries, checkouts, charges (by token / id).
 */
internal fun BackendServer.paymentRoutes(): List<Route> = listOf(
    // Payment summaries (ConsultationApi, OrderApi, PrescriptionApi)
    Route("POST", "cobra", "/api/consultations/v1/payment-summary/{refCode}") { c ->
        withUser(c) { u ->
            val record = activityRecord(u, c.params[0]) ?: return@withUser typed("CreateConsultPaymentSummary.RefCodeNotFound")
            val summary = newSummary(u, record, listOf(consultationItem(record)))
            typed(
                "CreateConsultPaymentSummary.PaymentSummary",
                "items" to array(listOf(obj("name" to consultationItem(record).str("title"), "price" to record.dbl("consultationFee")))),
                "paymentSummaryToken" to summary.str("token"), "appointmentNumber" to record.str("bookingId"),
            )
        }
    },
    Route("GET", "cobra", "/api/orders/v1/payment-summary") { c ->
        withUser(c) { u ->
            val ref = c.query["orderRef"].orEmpty()
            // A fitness program's unpaid order (FitnessRoutes) is priced as one item of the program.
            val program = unpaidProgramOrder(ref)?.takeIf { it.int("accountId") == u.int("accountId") }
            val record = program?.let { obj("orderRefCode" to ref, "orderItems" to array(listOf(obj("itemNo" to 1, "itemName" to it.str("programName"), "itemUnitPrice" to it.dbl("price"), "itemQuantity" to 1)))) }
                ?: activityRecord(u, ref) ?: return@withUser typed("GetUnpaidOrderPaymentSummary.OrderRefNotFound")
            if (record.bool("paid")) return@withUser typed("GetUnpaidOrderPaymentSummary.UnavailableOrder")
            val items = record.arr("orderItems").map { it.asJsonObject }
            val summary = newSummary(u, record, listOf(obj("title" to "items", "amount" to items.sumOf { it.dbl("itemUnitPrice") * it.int("itemQuantity") })))
            typed(
                "GetUnpaidOrderPaymentSummary.OrderInfo", "paymentSummaryToken" to summary.str("token"),
                "uiInfo" to obj("items" to array(items.map {
                    obj(
                        "id" to it.int("itemNo"), "name" to it.str("itemName"), "itemImage" to it.opt("itemImageUrl"),
                        "pricePerUnit" to it.dbl("itemUnitPrice"), "unitOfItem" to it.str("itemUnit", "pcs"), "amount" to it.int("itemQuantity"),
                    )
                })),
            )
        }
    },

    Route("POST", "cobra", "/api/prescriptions/v1/payment-summary/{refCode}") { c ->
        withUser(c) { u ->
            val record = activityRecord(u, c.params[0])?.takeIf { it.arr("prescriptions").size() > 0 }
                ?: return@withUser typed("CreatePrescriptionPaymentSummary.RefCodeNotFound")
            if (record.bool("prescriptionPaid")) return@withUser typed("CreatePrescriptionPaymentSummary.PrescriptionNoIsAlreadyPaid")
            val medicines = record.arr("prescriptions").map { it.asJsonObject }
            val summary = newSummary(u, record, medicines.map { obj("title" to it.str("medicineName"), "amount" to it.dbl("medicineUnitPrice") * it.int("medicineQuantity")) })
            summary.addProperty("prescription", true)
            typed(
                "CreatePrescriptionPaymentSummary.PaymentSummary", "paymentSummaryToken" to summary.str("token"), "orderNumber" to prescriptionOrder(record),
                "items" to array(medicines.map {
                    obj(
                        "id" to it.int("medicineNo"), "name" to it.str("medicineName"), "medicineImage" to it.str("medicineImageUrl"),
                        "pricePreUnit" to it.dbl("medicineUnitPrice"), "unit" to it.str("medicineUnit", "pcs"), "amount" to it.int("medicineQuantity"),
                    )
                }),
            )
        }
    },
    // The appointment order and its prescription (OrderApi, IxteBexApi): a booking of My activities by its number.
    Route("GET", "api", "/order/{orderId}") { c ->
        withUser(c) { u ->
            val booking = activityRecord(u, c.params[0])?.takeIf { it.has("bookingId") } ?: return@withUser json(404, obj("message" to "Failed"))
            obj(
                "message" to "Success", "code" to "200", "returnType" to "Order",
                "data" to obj(
                    "orderNumber" to booking.str("bookingId"), "orderGrandTotal" to booking.dbl("consultationFee"),
                    "createdAt" to iso(booking.long("createdAt")), "appointment" to appointment(booking),
                ),
            )
        }
    },
    Route("GET", "api", "/medicine/v2/prescription/{prescriptionId}") { c ->
        withUser(c) { u ->
            val booking = activityRecord(u, c.params[0])?.takeIf { it.arr("prescriptions").size() > 0 }
                ?: return@withUser json(404, obj("message" to "Failed"))
            val medicines = booking.arr("prescriptions").map { it.asJsonObject }
            obj(
                "message" to "Operation Success", "returnType" to "Prescription",
                "data" to obj(
                    "prescriptionNo" to "RX-" + booking.str("bookingId"), "prescriptionExpiredAt" to iso(booking.long("prescriptionExpiredAt")),
                    "isPrescribe" to true, "totalAmount" to medicines.sumOf { it.dbl("medicineUnitPrice") * it.int("medicineQuantity") },
                    "items" to array(medicines.map {
                        obj(
                            "medicineID" to it.int("medicineNo"), "unitAmount" to it.int("medicineQuantity"),
                            "medicine" to obj("locales" to array(listOf(obj("locale" to "en", "name" to it.str("medicineName")))), "imageUrl" to it.str("medicineImageUrl"), "unitPrice" to it.dbl("medicineUnitPrice")),
                            "sig" to obj("SigDescription" to it.str("medicineInstruction")),
                        )
                    }),
                ),
            )
        }
    },

    // Payment channels and saved cards (PaymentApi)
    Route("GET", "payment-channel", "/payment/customer/channels") { c ->
        withUser(c) { u ->
            // The follow-up screen asks by the follow-up whose summary it loaded, the checkout by the summary's token
            val byRef = state.child("paymentSummaries").entrySet().any { it.value.asJsonObject.str("ref") == c.query["psToken"] }
            if (summary(c.query["psToken"]) == null && !byRef) return@withUser typed("PaymentChannels.NotExist")
            typed("PaymentChannels", "channels" to array(channels(u, true)))
        }
    },
    Route("GET", "payment-channel", "/manage/customer/channels") { c ->
        withUser(c) { u -> typed("PaymentChannels", "channels" to array(channels(u, false))) }
    },
    Route("POST", "payment-channel", "/manage/channel/add") { c ->
        withUser(c) { u -> addCard(c, u) }
    },
    Route("POST", "payment-channel", "/manage/channel/remove") { c ->
        withUser(c) { u ->
            val id = (c.body as? JsonObject)?.int("cardId", -1) ?: -1
            val removed = state.arr("paymentCards").asList().removeIf { it.asJsonObject.int("accountId") == u.int("accountId") && it.asJsonObject.int("cardId") == id }
            typed(if (removed) "Success" else "Failure")
        }
    },

    // Checkout and charges (PaymentApi)
    Route("POST", "elnino", "/elnino/checkout/v1/verify-info") { c -> withUser(c) { u -> verifyCheckout(c, u) } },
    Route("POST", "elnino", "/elnino/checkout/v1/payment") { c -> withUser(c) { u -> pay(c, u) } },
    Route("POST", "payment-async-response", "/async/v1/poll") { c ->
        withUser(c) { _ ->
            val charge = state.child("charges").value((c.body as? JsonObject)?.str("awaitingId").orEmpty()) as? JsonObject
            when (charge?.str("status")) {
                null -> typed("NotExist")
                "paid" -> typed("PaidToken", "paidToken" to charge.str("paidToken"), "paymentTransactionRef" to charge.str("ref"))
                "failed" -> typed("PaymentFailure")
                else -> typed("PollAgain")
            }
        }
    },
    // Coverage: insurance and employee-benefit eligibility of the user's privileges for a payment summary
    Route("POST", "eligibility-man", "/eligibility/{version}/check") { c ->
        withUser(c) { u ->
            val body = c.body as? JsonObject ?: JsonObject()
            eligibility(u, summary(body.str("paymentSummaryToken")), body.int("bindingId", -1), "INSURANCE") { reason, title ->
                typed("PreconditionFailed", "failType" to reason, "displayTitle" to title, "displayMessage" to "This privilege can't cover this payment.")
            }
        }
    },
    Route("POST", "packages-eligibility", "/eligibility/v1/check") { c ->
        withUser(c) { u ->
            val body = c.body as? JsonObject ?: JsonObject()
            val id = body.child("selectedPrivilege").str("data").removePrefix("eb-").toIntOrNull() ?: -1
            eligibility(u, summary(body.child("paymentSummary").str("data")), id, "EMPLOYEE_BENEFIT") { reason, _ ->
                typed(if (reason == "PrivilegeExpired") "BenefitExpired" else "ConditionNotMet")
            }
        }
    },

    // Delivery addresses (AddressApi from the profile, PaymentApi at checkout) and delivery options
    Route("GET", "delivery-seal", "/seal/v1/get-address") { c ->
        withUser(c) { u -> typed("AddressList", "data" to array(deliveryAddresses(u.int("accountId")).map { addressJson(it) })) }
    },
    Route("GET", "delivery-seal", "/seal/v1/manage/get-address") { c ->
        withUser(c) { u -> typed("AddressList", "data" to array(deliveryAddresses(u.int("accountId")).map { addressJson(it) })) }
    },
    Route("POST", "delivery-seal", "/seal/v1/manage/add") { c ->
        withUser(c) { u ->
            val all = state.arr("deliveryAddresses")
            val id = (all.map { it.asJsonObject.int("addressId") }.maxOrNull() ?: 0) + 1
            all.add(writeAddress(obj("accountId" to u.int("accountId"), "addressId" to id), c.body as? JsonObject ?: JsonObject()))
            typed("Success", "id" to id)
        }
    },
    Route("POST", "delivery-seal", "/seal/v1/manage/update/{id}") { c ->
        withUser(c) { u ->
            val address = deliveryAddresses(u.int("accountId")).firstOrNull { it.int("addressId").toString() == c.params[0] }
                ?: return@withUser json(404, obj("message" to "No address ${c.params[0]}"))
            writeAddress(address, c.body as? JsonObject ?: JsonObject())
            typed("Success", "id" to address.int("addressId"))
        }
    },
    Route("POST", "delivery-seal", "/seal/v1/manage/remove") { c ->
        withUser(c) { u ->
            val id = (c.body as? JsonObject)?.int("addressId", -1) ?: -1
            val removed = state.arr("deliveryAddresses").asList().removeIf { it.asJsonObject.int("accountId") == u.int("accountId") && it.asJsonObject.int("addressId") == id }
            if (removed) typed("Success", "id" to id) else json(404, obj("message" to "No address $id"))
        }
    },
    // The delivery options of a verified checkout that has an address.
    Route("POST", "elnino", "/elnino/delivery/v1/options") { c ->
        withUser(c) { u ->
            val checkout = state.child("checkouts").value((c.body as? JsonObject)?.child("checkoutToken")?.str("data").orEmpty()) as? JsonObject
            if (checkout == null || checkout.int("accountId") != u.int("accountId") || checkout.value("address") == null)
                return@withUser json(400, obj("message" to "The checkout has no delivery address"))
            typed("DeliveryOptions", "options" to array(state.arr("deliveryOptions").map { it.asJsonObject }.map {
                obj(
                    "name" to it.str("name"), "description" to it.str("description"), "deliveryOptionId" to it.int("deliveryOptionId"),
                    "originalDeliveryOptionFee" to it.dbl("fee"), "deliveryOptionFee" to it.dbl("fee"), "isDefault" to it.bool("isDefault"),
                    "token" to deliveryToken(it),
                )
            }))
        }
    },
    // The outside party behind the device's geocoder (stubs/maps): the seeded places nearest a point, within a kilometre.
    Route("GET", null, "/geocoder/v1/reverse") { c ->
        val lat = c.query["lat"]?.toDoubleOrNull()
        val lng = c.query["lng"]?.toDoubleOrNull()
        if (lat == null || lng == null) json(400, obj("message" to "lat and lng are required"))
        else json(200, obj("places" to array(state.arr("places").map { it.asJsonObject }.map { it to metres(lat, lng, it.dbl("latitude"), it.dbl("longitude")) }
            .filter { it.second <= 1000.0 }.sortedBy { it.second }.take(c.query["max"]?.toIntOrNull() ?: 1).map { it.first })))
    },
    // The outside parties: the bank confirms (or refuses) a PromptPay or TrueMoney charge, the card issuer a 3-D Secure one.
    Route("POST", null, "/bank/v1/charges/{awaitingId}/{outcome}") { c -> settle(c.params[0], c.params[1]) },
    Route("GET", null, "/issuer/v1/authorize/{awaitingId}") { c ->
        Reply(200, "<html><body><p>3-D Secure: ${c.params[0]}</p><form method=\"post\" action=\"/issuer/v1/authorize/${c.params[0]}?return=${c.query["return"].orEmpty()}\">" +
            "<button>Confirm</button></form></body></html>", "text/html; charset=utf-8")
    },
    // The confirmed page settles the charge and returns to the app: a wallet to its finish page, a card to the callback that closes the web view.
    Route("POST", null, "/issuer/v1/authorize/{awaitingId}") { c ->
        val settled = settle(c.params[0], "paid")
        val back = if (c.query["return"] == "true-money") "https://payment-async-response.api.prod.carebridge.example/payment/true-money/finish" else "https://callback.example/?action=EXIT"
        if (settled.code != 200) settled else Reply(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=$back\"></head></html>", "text/html; charset=utf-8")
    },
)

/** The user's My-activities record (booking or order) whose bookingId or orderRefCode is [ref]. */
internal fun BackendServer.activityRecord(u: JsonObject, ref: String): JsonObject? =
    state.arr("myActivities").map { it.asJsonObject }.firstOrNull {
        it.int("accountId") == u.int("accountId") && ref.isNotEmpty() && (it.str("bookingId") == ref || it.str("orderRefCode") == ref)
    }

private fun BackendServer.consultationItem(record: JsonObject) =
    obj("title" to "Consultation with ${record.child("doctorInfo").str("doctorName")}", "amount" to record.dbl("consultationFee"))

/** A new payment summary of [record] priced by [items] ({title, amount}), kept under its token. */
internal fun BackendServer.newSummary(u: JsonObject, record: JsonObject, items: List<JsonObject>): JsonObject {
    val token = "ps-" + UUID.randomUUID().toString().take(8)
    val summary = obj(
        "token" to token, "accountId" to u.int("accountId"), "ref" to record.str("bookingId", record.str("orderRefCode")),
        "items" to array(items), "total" to items.sumOf { it.dbl("amount") },
    )
    state.child("paymentSummaries").add(token, summary)
    return summary
}

internal fun BackendServer.summary(token: String?): JsonObject? = token?.let { state.child("paymentSummaries").value(it) as? JsonObject }

/** The seeded channels (paymentChannels) with the user's saved cards in the card group; checkout also offers the user's coverage. */
private fun BackendServer.channels(u: JsonObject, checkout: Boolean): List<JsonObject> {
    val cards = state.arr("paymentCards").map { it.asJsonObject }.filter { it.int("accountId") == u.int("accountId") }
    return state.arr("paymentChannels").map { it.asJsonObject }.filter { checkout || it.str("channelType") == "CARD" }
        .filter { it.str("channelType") !in setOf("INSURANCE", "EMPLOYEE_BENEFIT") || privileges(u, it.str("channelType")).isNotEmpty() }.map { ch ->
        val base = obj(
            "channelId" to ch.int("channelId"), "channelType" to ch.str("channelType"), "paymentChannelType" to ch.str("paymentChannelType"),
            "paymentType" to ch.str("paymentType", "SelfPayChannel"), "channelName" to ch.str("channelName"),
            "channelIconUri" to ch.str("channelIconUri"), "minAmount" to ch.dbl("minAmount"),
        )
        when (ch.str("channelType")) {
            "CARD" -> base.also {
                it.addProperty("__type", "PaymentChannels.GroupedChannel")
                it.add("paymentChannelList", array(cards.map { card -> cardJson(card) }))
            }
            "INSURANCE", "EMPLOYEE_BENEFIT" -> base.also {
                it.addProperty("__type", "PaymentChannels.GroupedChannel")
                it.add("paymentChannelList", array(privileges(u, ch.str("channelType")).map { p -> coverageJson(p) }))
            }
            else -> base.also { it.addProperty("__type", "PaymentChannels.SingleChannel") }
        }
    }
}

private fun BackendServer.cardJson(card: JsonObject) = obj(
    "__type" to "ChannelType.Card", "isSelected" to card.bool("isDefault"), "cardId" to card.int("cardId"), "bin4" to card.str("bin4"),
    "cardBrand" to card.str("cardBrand"), "isDefault" to card.bool("isDefault"),
    "expirationMonth" to card.int("expirationMonth"), "expirationYear" to card.int("expirationYear"),
)

/**
 * Saves the card of a token (the card stand-in's tokens name the brand, last four digits and expiry:
 * tokn_<brand>_<last4>_<mm><yyyy>_<id>), as the gateway reads a token's card from the card vault.
 */
private fun BackendServer.addCard(c: Call, u: JsonObject): JsonObject {
    val body = c.body as? JsonObject ?: return typed("PaymentChannelResult.Error")
    val parts = body.str("token").split('_')
    if (body.str("__type") != "ChannelType.Card" || parts.size < 5 || parts[0] != "tokn" || parts[3].length != 6) return typed("PaymentChannelResult.Error")
    val cards = state.arr("paymentCards")
    val id = (cards.map { it.asJsonObject.int("cardId") }.maxOrNull() ?: 0) + 1
    val mine = cards.map { it.asJsonObject }.filter { it.int("accountId") == u.int("accountId") }
    val card = obj(
        "accountId" to u.int("accountId"), "cardId" to id, "cardBrand" to parts[1], "bin4" to parts[2],
        "expirationMonth" to parts[3].take(2).toInt(), "expirationYear" to parts[3].drop(2).toInt(),
        "isDefault" to (body.bool("isDefault") || mine.isEmpty()),
    )
    cards.add(card)
    return typed("PaymentChannelResult.Card", "cardInfo" to cardJson(card))
}

/** Prices the summary with the chosen channel, coupon and delivery, and keeps the result under a new checkout token. */
private fun BackendServer.verifyCheckout(c: Call, u: JsonObject): JsonObject {
    val body = c.body as? JsonObject ?: JsonObject()
    val summary = summary(body.child("paymentSummary").str("data"))
        ?: return typed("InvalidCoupon.UnexpectedCondition", "checkoutToken" to "", "deliveryOption" to null, "checkoutSummary" to JsonArray())
    val lines = mutableListOf<JsonObject>()
    val address = body.child("address").str("data").takeIf { it.isNotEmpty() }
    val service = body.child("deliveryInfo").str("data").takeIf { it.isNotEmpty() }
    val option = service?.let { s -> state.arr("deliveryOptions").map { it.asJsonObject }.firstOrNull { deliveryToken(it) == s } }
    option?.let { lines += obj("title" to "Delivery: ${it.str("name")}", "amount" to it.dbl("fee")) }
    val selected = body.get("selectedPaymentChannel") as? JsonObject
    val coverageToken = (selected?.get(if (selected.has("coverageChannel")) "coverageChannel" else "channel") as? JsonObject)?.str("data").orEmpty()
    (state.child("coverages").value(coverageToken) as? JsonObject)?.takeIf { it.int("accountId") == u.int("accountId") }?.let {
        lines += obj("title" to it.str("name"), "amount" to -minOf(it.dbl("amount"), summary.dbl("total")))
    }
    val code = body.value("coupon")?.asString?.takeIf { it.isNotEmpty() }
    val coupon = code?.let { k -> state.arr("coupons").map { it.asJsonObject }.firstOrNull { it.str("code").equals(k, ignoreCase = true) } }
    val subtotal = (summary.dbl("total") + lines.sumOf { it.dbl("amount") }).coerceAtLeast(0.0)
    val couponRefused = when {
        code == null -> null
        coupon == null -> "InvalidCoupon.CouponNotExist"
        coupon.long("expiredAt") in 1 until System.currentTimeMillis() -> "InvalidCoupon.CouponExpired"
        coupon.has("usesLeft") && coupon.int("usesLeft") <= 0 -> "InvalidCoupon.ReachLimit"
        subtotal < coupon.dbl("minimumSpend") -> "InvalidCoupon.CannotUsed"
        else -> null
    }
    val discount = if (coupon != null && couponRefused == null) minOf(subtotal, coupon.dbl("discount")) else 0.0
    if (discount > 0) lines += obj("title" to coupon!!.str("campaignName"), "amount" to -discount)
    val token = "co-" + UUID.randomUUID().toString().take(8)
    state.child("checkouts").add(token, obj(
        "summary" to summary.str("token"), "accountId" to u.int("accountId"), "channel" to body.opt("selectedPaymentChannel"),
        "coupon" to if (discount > 0) coupon!!.str("code") else null, "address" to address, "deliveryOption" to option?.int("deliveryOptionId"),
        "total" to subtotal - discount,
    ))
    val deliveryOption = option?.let { obj("name" to it.str("name"), "description" to it.str("description"), "finalFee" to it.dbl("fee")) }
    return if (couponRefused != null) typed(couponRefused, "checkoutToken" to token, "deliveryOption" to deliveryOption, "checkoutSummary" to array(lines))
    else typed(
        "Success", "checkoutToken" to token, "deliveryOption" to deliveryOption, "checkoutSummary" to array(lines),
        "coupon" to if (discount > 0) obj("campaignName" to coupon!!.str("campaignName"), "finalDiscountAmount" to discount) else null,
    )
}

internal fun deliveryToken(option: JsonObject) = "dl-" + option.get("deliveryOptionId").asInt

/** Charges the verified checkout through its self-pay channel. */
private fun BackendServer.pay(c: Call, u: JsonObject): JsonObject {
    val checkoutToken = (c.body as? JsonObject)?.child("checkoutToken")?.str("data").orEmpty()
    val checkout = state.child("checkouts").value(checkoutToken) as? JsonObject
    if (checkout == null || checkout.int("accountId") != u.int("accountId") || checkout.bool("charged")) return typed("PaymentNotAccepted")
    val channel = selfPayChannel(checkout.get("channel") as? JsonObject)
    val total = checkout.dbl("total")
    val id = "aw-" + UUID.randomUUID().toString().take(8)
    val charge = obj("checkout" to checkoutToken, "status" to "pending", "ref" to "TX-" + id.drop(3).uppercase(), "paidToken" to "pt-" + id.drop(3), "amount" to total)
    val type = channel?.str("__type")
    if (total > 0 && type == null) return typed("PaymentNotAccepted")
    if (total > 0 && (type == "ChannelType.Card" || type == "ChannelType.OneTimeUseCard")) {
        // A saved card by its id; a card not saved by its token, which names the card (as addCard reads it).
        val bin4 = if (type == "ChannelType.Card") state.arr("paymentCards").map { it.asJsonObject }.firstOrNull { it.int("accountId") == u.int("accountId") && it.int("cardId") == channel.int("cardId") }?.str("bin4")
            else channel?.str("token").orEmpty().split('_').takeIf { it.size >= 5 && it[0] == "tokn" && it[3].length == 6 }?.get(2)
        when (state.child("cardOutcomes").str(bin4 ?: return typed("CardFail"))) {
            "declined" -> return typed("PaymentRejected")
            "3ds" -> {
                state.child("charges").add(id, charge)
                return typed("AuthUri", "awaitingId" to id, "authUri" to "https://payment-async-response.api.prod.carebridge.example/issuer/v1/authorize/$id")
            }
        }
    }
    state.child("charges").add(id, charge)
    if (total > 0 && type == "ChannelType.PromptPay") {
        return typed("PromptPay", "awaitingId" to id, "qrImageUri" to qrImage())
    }
    if (total > 0 && type == "ChannelType.TrueMoney") {
        return typed("TrueMoney", "awaitingId" to id, "authUri" to "https://payment-async-response.api.prod.carebridge.example/issuer/v1/authorize/$id?return=true-money")
    }
    settle(id, "paid")
    return typed("PaidToken", "paidToken" to charge.str("paidToken"), "paymentTransactionRef" to charge.str("ref"))
}

/** The self-pay channel of a selected-channel request (SelectedChannel.SelfPayChannel / CoverageAndSelfPayChannel). */
private fun BackendServer.selfPayChannel(selected: JsonObject?): JsonObject? = when (selected?.str("__type")) {
    "SelectedChannel.SelfPayChannel" -> selected.get("channel") as? JsonObject
    "SelectedChannel.CoverageAndSelfPayChannel" -> selected.get("selfPayChannel") as? JsonObject
    else -> null
}

/** Ends a waiting charge ("paid" or "failed"); a paid charge marks its booking or order paid and uses up its coupon. */
internal fun BackendServer.settle(awaitingId: String, outcome: String): Reply {
    val charge = state.child("charges").value(awaitingId) as? JsonObject ?: return json(404, obj("message" to "No charge $awaitingId"))
    if (charge.str("status") != "pending" || (outcome != "paid" && outcome != "failed")) return json(409, obj("message" to "Charge is ${charge.str("status")}"))
    charge.addProperty("status", outcome)
    if (outcome == "paid") {
        val checkout = state.child("checkouts").child(charge.str("checkout"))
        checkout.addProperty("charged", true)
        checkout.value("coupon")?.asString?.let { code ->
            state.arr("coupons").map { it.asJsonObject }.firstOrNull { it.str("code") == code && it.has("usesLeft") }?.let { it.addProperty("usesLeft", it.int("usesLeft") - 1) }
        }
        val summary = summary(checkout.str("summary"))
        // A follow-up's fee (BookingRoutes' summary, by the follow-up) paid: the follow-up is paid, and so is the booking it became.
        val followUp = state.arr("followUps").map { it.asJsonObject }
            .firstOrNull { it.int("accountId") == summary?.int("accountId") && it.str("followUpId") == summary.str("ref") }
        followUp?.addProperty("status", "PAID")
        val ref = followUp?.str("confirmedBookingId") ?: summary?.str("ref")
        val record = state.arr("myActivities").map { it.asJsonObject }.firstOrNull {
            it.int("accountId") == summary?.int("accountId") && (it.str("bookingId") == ref || it.str("orderRefCode") == ref)
        }
        if (record != null) markPaid(record, checkout, charge) else if (followUp == null) summary?.let { payProgramOrder(it.str("ref")) }
    }
    return json(200, obj("awaitingId" to awaitingId, "status" to outcome))
}

/** A booking or order record once paid: an unpaid order becomes a paid order in packing; a booking is marked paid. */
private fun BackendServer.markPaid(record: JsonObject, checkout: JsonObject, charge: JsonObject) {
    val now = System.currentTimeMillis()
    if (summary(checkout.str("summary"))?.bool("prescription") == true) return payPrescription(record, checkout, charge)
    record.addProperty("paid", true)
    record.addProperty("paymentStatus", "paid")
    record.addProperty("paymentTransactionRef", charge.str("ref"))
    when (record.str("__type")) {
        "UnpaidOrder", "UnpaidPharmacistChatOrder" -> {
            record.addProperty("__type", if (record.str("__type") == "UnpaidOrder") "PaidOrder" else "PaidOrderPharmacistChat")
            record.addProperty("purchasedAt", now / 1000)
            record.addProperty("deliveryStatus", 1)
            record.addProperty("grandTotalPrice", charge.dbl("amount"))
            val option = state.arr("deliveryOptions").map { it.asJsonObject }.firstOrNull { it.int("deliveryOptionId") == checkout.int("deliveryOption", -1) }
            record.addProperty("deliveryFee", option?.dbl("fee") ?: 0.0)
            record.addProperty("discount", (record.dbl("orderTotalPrice") + (option?.dbl("fee") ?: 0.0) - charge.dbl("amount")).coerceAtLeast(0.0))
            val address = deliveryAddresses(record.int("accountId")).firstOrNull { addressToken(it) == checkout.str("address") }
            if (address != null) record.add("deliveryInfo", obj(
                "courierName" to option?.str("name"), "courierIconUrl" to null, "receiverName" to address.str("contactName"),
                "receiverPhone" to address.str("telephoneNumber"), "receiverAddress" to address.str("addressInfo"),
            ))
        }
    }
}

internal fun BackendServer.deliveryAddresses(accountId: Int) =
    state.arr("deliveryAddresses").map { it.asJsonObject }.filter { it.int("accountId") == accountId }

internal fun addressToken(address: JsonObject) = "addr-" + address.get("addressId").asInt

private fun BackendServer.addressJson(a: JsonObject) = obj(
    "addressId" to a.int("addressId"), "name" to a.str("name"), "contactName" to a.str("contactName"), "addressInfo" to a.str("addressInfo"),
    "latitude" to a.dbl("latitude"), "longitude" to a.dbl("longitude"), "telephoneNumber" to a.str("telephoneNumber"), "note" to a.str("note"),
    "token" to addressToken(a),
)

/** Writes the fields of an add or update request (AddAddressRequest / UpdateAddressRequest) into [address]. */
private fun BackendServer.writeAddress(address: JsonObject, body: JsonObject): JsonObject = address.apply {
    addProperty("name", body.str("name"))
    addProperty("contactName", body.str("contactName"))
    addProperty("telephoneNumber", body.str("telephoneNumber"))
    addProperty("addressInfo", body.str("address"))
    addProperty("latitude", body.dbl("latitude"))
    addProperty("longitude", body.dbl("longitude"))
    addProperty("note", body.str("note"))
}

/** The QR image of a PromptPay charge, as a data URL: a plain placeholder square (no QR encoder here). */
private fun qrImage(): String {
    val image = java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 120) for (y in 0 until 120) image.setRGB(x, y, if (x in 10..109 && y in 10..109) 0x000000 else 0xFFFFFF)
    val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png)
}

/** The user's active privileges of a coverage channel type: insurance (privilegeTypeId 2) or employee benefit (1). */
private fun BackendServer.privileges(u: JsonObject, channelType: String): List<JsonObject> {
    val type = if (channelType == "INSURANCE") 2 else 1
    val bound = state.arr("privilegeBindings").map { it.asJsonObject }.filter { it.int("accountId") == u.int("accountId") }
    return (u.arr("privileges").map { it.asJsonObject } + bound).filter { it.int("privilegeTypeId") == type && it.str("statusName") == "active" }
}

private fun BackendServer.coverageJson(p: JsonObject) = if (p.int("privilegeTypeId") == 2) obj(
    "__type" to "ChannelType.Insurance", "isSelected" to false, "bindingId" to p.int("privilegeId"), "insuranceName" to p.str("displayName"),
    "insuranceTypeName" to p.str("packageTypeName"), "description" to p.opt("statusDescription"), "logoUri" to p.str("companyLogoUrl"),
    "loadingMessage" to null, "subLoadingMessage" to null, "insuranceToken" to "ins-" + p.int("privilegeId"),
) else obj(
    "__type" to "ChannelType.EmployeeBenefit", "isSelected" to false, "bindingId" to p.int("privilegeId"), "benefitId" to p.int("privilegeId"),
    "benefitName" to p.str("displayName"), "logoUri" to p.str("companyLogoUrl"), "benefitToken" to "eb-" + p.int("privilegeId"),
)

/**
 * Whether the user's privilege [id] covers the payment summary: an active, unexpired one covers up to its
 * `coverageLimit` (the whole amount without one), under a new coverage token that the checkout then sends.
 */
private fun BackendServer.eligibility(u: JsonObject, summary: JsonObject?, id: Int, channelType: String, refuse: (String, String) -> JsonObject): JsonObject {
    val bound = state.arr("privilegeBindings").map { it.asJsonObject }.filter { it.int("accountId") == u.int("accountId") }
    val privilege = (u.arr("privileges").map { it.asJsonObject } + bound).firstOrNull { it.int("privilegeId") == id }
    when {
        summary == null || summary.int("accountId") != u.int("accountId") -> return refuse("NotApplicable", "Payment not found")
        privilege == null -> return refuse("BindingNotFound", "Privilege not found")
        privilege.long("expiredAt") in 1 until System.currentTimeMillis() -> return refuse("PrivilegeExpired", "Privilege expired")
        privilege.str("statusName") != "active" -> return refuse("BindingDisabled", "Privilege not active")
    }
    val amount = minOf(summary!!.dbl("total"), privilege!!.value("coverageLimit")?.asDouble ?: summary.dbl("total"))
    val token = "cov-" + UUID.randomUUID().toString().take(8)
    state.child("coverages").add(token, obj("accountId" to u.int("accountId"), "name" to privilege.str("displayName"), "amount" to amount))
    return if (channelType == "INSURANCE") typed("CoverageToken", "token" to token, "coverageAmount" to amount, "coverageDiscount" to null)
    else typed("CoverageToken", "coverageToken" to token, "coverageAmount" to amount, "data" to obj("coverageAmount" to amount, "finalDiscountAmount" to null, "coverageDiscount" to null))
}

/** The great-circle distance in metres between two points. */
private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2.0) +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2.0)
    return 2 * 6_371_000 * Math.asin(Math.sqrt(a))
}

/** The medicine order number of a booking's prescription. */
private fun prescriptionOrder(booking: JsonObject) = "ORD-RX-" + booking.get("bookingId").asString.removePrefix("BK-")

private fun iso(epochSecond: Long) = java.time.Instant.ofEpochSecond(epochSecond).toString()

/** A booking as the appointment of its order (Order.Appointment), with its doctor from the seeded doctors. */
private fun BackendServer.appointment(b: JsonObject): JsonObject {
    val info = b.child("doctorInfo")
    val d = state.arr("doctors").map { it.asJsonObject }.firstOrNull { it.int("id") == info.int("doctorId") } ?: JsonObject()
    val status = when (b.str("__type")) {
        "ConsultationPre" -> "created"
        "ConsultationFailed" -> "cancelled"
        "ConsultationSummarizing" -> "finished"
        else -> "done"
    }
    return obj(
        "appointmentNumber" to b.str("bookingId"), "appointmentStatus" to status,
        "appointmentTime" to iso(b.long("consultationStartTime")), "appointmentEnd" to iso(b.long("consultationEndTime")),
        "appointmentType" to when (b.int("consultationChannel", 3)) { 1 -> "chat"; 2 -> "voice"; else -> "video" },
        "detail" to b.str("symptom"), "doctorNote" to b.str("doctorNote"), "hasPrescription" to (b.arr("prescriptions").size() > 0),
        "doctor" to obj(
            "usid" to d.str("usid"), "id" to info.int("doctorId"),
            "name" to (d.get("name") ?: array(listOf(obj("langCode" to "en", "name" to info.str("doctorName"))))),
            "profileImage" to info.str("doctorImageUrl"), "rating" to d.dbl("rating"), "specialties" to d.arr("specialties"),
            "consultationFee" to b.dbl("consultationFee"), "workPlace" to info.opt("doctorWorkPlace"), "consultationCase" to d.int("consultationCase"),
        ),
    )
}

/** A paid prescription: the booking's medicines become a paid order in packing (My activities). */
private fun BackendServer.payPrescription(booking: JsonObject, checkout: JsonObject, charge: JsonObject) {
    booking.addProperty("prescriptionPaid", true)
    val now = System.currentTimeMillis() / 1000
    val option = state.arr("deliveryOptions").map { it.asJsonObject }.firstOrNull { it.int("deliveryOptionId") == checkout.int("deliveryOption", -1) }
    val address = deliveryAddresses(booking.int("accountId")).firstOrNull { addressToken(it) == checkout.str("address") }
    val items = booking.arr("prescriptions").map { it.asJsonObject }.map {
        obj("itemNo" to it.int("medicineNo"), "itemName" to it.str("medicineName"), "itemImageUrl" to it.opt("medicineImageUrl"),
            "itemUnitPrice" to it.dbl("medicineUnitPrice"), "itemQuantity" to it.int("medicineQuantity"))
    }
    val total = items.sumOf { it.dbl("itemUnitPrice") * it.int("itemQuantity") }
    state.arr("myActivities").add(obj(
        "accountId" to booking.int("accountId"), "__type" to "PaidOrder", "orderRefCode" to prescriptionOrder(booking), "purchasedAt" to now,
        "deliveryStatus" to 1, "orderItems" to array(items), "orderTotalPrice" to total, "deliveryFee" to (option?.dbl("fee") ?: 0.0),
        "grandTotalPrice" to charge.dbl("amount"), "discount" to (total + (option?.dbl("fee") ?: 0.0) - charge.dbl("amount")).coerceAtLeast(0.0),
        "paymentTransactionRef" to charge.str("ref"), "createdAt" to now,
        "deliveryInfo" to address?.let { obj("courierName" to option?.str("name"), "courierIconUrl" to null, "receiverName" to it.str("contactName"),
            "receiverPhone" to it.str("telephoneNumber"), "receiverAddress" to it.str("addressInfo")) },
    ))
}
