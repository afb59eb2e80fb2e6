// Part of the backend stand-in (stubs/backend), not of the app: the routes of fitness programs, the Aktivo endpoints, the in-app web pages.
package backend

import backend.BackendServer.Route
import com.google.gson.JsonObject

internal fun BackendServer.fitnessRoutes(): List<Route> = listOf(
    // Fitness programs (HealthApi): the catalogue, a program's detail, its unpaid order, the user's subscriptions
    Route("GET", "api", "/fit/programs") { c ->
        withUser(c) { u ->
            typed("Success", "programs" to array(fitPrograms().map { p ->
                obj(
                    "programId" to p.str("programId"), "programName" to p.str("programName"), "price" to p.dbl("price"),
                    "monthLength" to p.int("periodLength"), "isRecommend" to p.bool("isRecommend"), "programImageUrl" to p.str("programImageUrl"),
                    "programShortDescription" to p.opt("programShortDescription"),
                    "isPurchased" to fitOrders(u).any { it.str("programId") == p.str("programId") && activeOrder(it) },
                )
            }))
        }
    },
    Route("GET", "api", "/fit/programs/{programId}") { c ->
        withUser(c) { _ ->
            val p = fitProgram(c.params[0]) ?: return@withUser typed("NotFound", "message" to "Program ${c.params[0]} not found")
            typed(
                "Success", "programName" to p.str("programName"), "programDetailHtml" to p.str("programDetailHtml"), "tccUrl" to p.str("tccUrl"),
                "isRecommend" to p.bool("isRecommend"), "programImageUrl" to p.str("programImageUrl"), "programLastUpdate" to p.str("programLastUpdate"),
            )
        }
    },
    // A program's terms, the page its tccUrl names
    Route("GET", "api", "/fit/tnc/{programId}") { c ->
        val p = fitProgram(c.params[0]) ?: return@Route json(404, obj("message" to "Program ${c.params[0]} not found"))
        BackendServer.Reply(200, "<html><body><h1>${p.str("programName")}</h1>${p.str("tncHtml")}</body></html>", "text/html; charset=utf-8")
    },
    // The unpaid order of the program, made on first ask; the checkout pays it (payProgramOrder).
    Route("POST", "api", "/fit/order-ref-code") { c ->
        withUser(c) { u ->
            val programId = (c.body as? JsonObject)?.str("programId").orEmpty()
            if (fitProgram(programId) == null) return@withUser json(404, obj("message" to "Program $programId not found"))
            val order = fitOrders(u).firstOrNull { it.str("programId") == programId && it.str("status") == "UNPAID" }
                ?: obj(
                    "orderRef" to "FIT-${u.int("accountId")}-${state.arr("fitOrders").size() + 1}", "accountId" to u.int("accountId"),
                    "programId" to programId, "status" to "UNPAID",
                ).also { state.arr("fitOrders").add(it) }
            typed("PollUnpaidOrderRef.UnpaidOrder", "refCode" to order.str("orderRef"))
        }
    },
    Route("GET", "api", "/fit/subscriptions") { c ->
        withUser(c) { u ->
            val paid = fitOrders(u).filter { it.str("status") == "PAID" }.mapNotNull { o -> fitProgram(o.str("programId"))?.let { o to it } }
            if (paid.isEmpty()) return@withUser typed("NotFound")
            val (active, inactive) = paid.partition { activeOrder(it.first) }
            typed(
                "Success",
                "active" to array(active.map { (o, p) -> subscription(o, p).apply { addProperty("orderRef", o.str("orderRef")); addProperty("purchaseAt", o.long("purchaseAt")) } }),
                "inactive" to array(inactive.map { (o, p) -> subscription(o, p) }),
            )
        }
    },
    // My programs: the paid order's plan, with its consultations and coupons
    Route("GET", "api", "/fit/programs/{orderRef}/subscriptions") { c ->
        withUser(c) { u ->
            val order = fitOrders(u).firstOrNull { it.str("orderRef") == c.params[0] && it.str("status") == "PAID" }
            val p = order?.let { fitProgram(it.str("programId")) } ?: return@withUser typed("NotFound")
            typed(
                "Success", "programName" to p.str("programName"), "expiredDate" to isoDate(order.long("expiredAt")),
                "purchaseDate" to isoDate(order.long("purchaseAt")), "tccUrl" to p.str("tccUrl"),
                "consultations" to p.arr("consultations"), "coupons" to p.arr("coupons"),
            )
        }
    },
    // The member's Aktivo sign-in data; fresh Aktivo tokens on every call
    Route("POST", "api", "/fit/aktivo/auth") { c ->
        withUser(c) { u ->
            tokenCounter++
            val aktivo = u.child("aktivo")
            if (aktivo.str("memberId").isEmpty()) aktivo.addProperty("memberId", "aktivo-${u.int("accountId")}")
            aktivo.addProperty("accessToken", "aktivo-access-${u.int("accountId")}-$tokenCounter")
            aktivo.addProperty("refreshToken", "aktivo-refresh-${u.int("accountId")}-$tokenCounter")
            typed("Success", "bearerToken" to aktivo.str("accessToken"), "refreshToken" to aktivo.str("refreshToken"), "memberId" to aktivo.str("memberId"))
        }
    },

    // Web services in the app: the token exchange for a service's signed-in address, and each host's page
    Route("POST", "api", "/external-auth/{action}") { c ->
        withUser(c) { u ->
            val page = state.child("externalAuth").str(c.params[0])
            if (page.isEmpty()) return@withUser obj("message" to "Failed", "code" to "NOT_FOUND", "returnType" to "String")
            val code = "code-${u.int("accountId")}-${state.arr("externalAuthCodes").size() + 1}"
            state.arr("externalAuthCodes").add(obj("code" to code, "accountId" to u.int("accountId")))
            obj("message" to "Success", "code" to "200", "returnType" to "String", "data" to obj("redirectedTo" to "$page?code=$code"))
        }
    },
) + listOf("athome", "wellness", "health-market", "chatbot").map { host ->
    Route("GET", host, "/(?:[a-z]{2})?") { c -> webServicePage(host, c) }
}

/**
 * The plain page of an in-app web service: it greets the user whom the address's token ("t") or one-time
 * exchange code ("code") names, and asks a visitor without one to sign in.
 */
private fun BackendServer.webServicePage(host: String, c: BackendServer.Call): BackendServer.Reply {
    val users = state.arr("users").map { it.asJsonObject }
    val code = c.query["code"]?.let { given -> state.arr("externalAuthCodes").map { it.asJsonObject }.firstOrNull { it.str("code") == given } }
    val user = users.firstOrNull { u -> c.query["t"]?.let { it == u.str("accessToken") } == true || code?.int("accountId") == u.int("accountId") }
    val body = if (user == null) "<p>Please sign in to use this service.</p>" else "<p>Welcome, ${user.child("profile").str("firstName")}.</p>"
    return BackendServer.Reply(200, "<html><body><h1>$host</h1>$body</body></html>", "text/html; charset=utf-8")
}

/** The unpaid program order [orderRef] as the checkout bills it: its program's name and price; null when there is none. */
internal fun BackendServer.unpaidProgramOrder(orderRef: String): JsonObject? {
    val order = state.arr("fitOrders").map { it.asJsonObject }.firstOrNull { it.str("orderRef") == orderRef && it.str("status") == "UNPAID" } ?: return null
    val program = fitProgram(order.str("programId")) ?: return null
    return obj("orderRef" to orderRef, "accountId" to order.int("accountId"), "programName" to program.str("programName"), "price" to program.dbl("price"))
}

/**
 * Marks the program order [orderRef] paid (the checkout's payment of it): it starts now and runs for its program's
 * months, and then lists among the user's subscriptions. False when no unpaid program order has that reference.
 */
internal fun BackendServer.payProgramOrder(orderRef: String): Boolean {
    val order = state.arr("fitOrders").map { it.asJsonObject }.firstOrNull { it.str("orderRef") == orderRef && it.str("status") == "UNPAID" } ?: return false
    val program = fitProgram(order.str("programId")) ?: return false
    val now = System.currentTimeMillis()
    order.addProperty("status", "PAID")
    order.addProperty("purchaseAt", now)
    order.addProperty("expiredAt", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusMonths(program.int("periodLength", 1).toLong()).toInstant().toEpochMilli())
    return true
}

private fun BackendServer.fitPrograms() = state.arr("fitPrograms").map { it.asJsonObject }

private fun BackendServer.fitProgram(id: String) = fitPrograms().firstOrNull { it.str("programId") == id }

private fun BackendServer.fitOrders(u: JsonObject) = state.arr("fitOrders").map { it.asJsonObject }.filter { it.int("accountId") == u.int("accountId") }

private fun BackendServer.activeOrder(o: JsonObject) = o.str("status") == "PAID" && o.long("expiredAt") > System.currentTimeMillis()

private fun BackendServer.subscription(o: JsonObject, p: JsonObject) = obj(
    "programId" to p.str("programId"), "programName" to p.str("programName"), "price" to p.dbl("price"),
    "periodLength" to p.int("periodLength"), "periodUnit" to p.str("periodUnit", "MONTH"), "expiredAt" to o.long("expiredAt"),
)

private fun isoDate(epochMs: Long) = java.time.Instant.ofEpochMilli(epochMs).toString()
