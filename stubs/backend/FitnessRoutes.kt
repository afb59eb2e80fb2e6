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
    // A program's terms, the page its tccUrl names: the seeded text as it is
    Route("GET", "api", "/fit/tnc/{programId}") { c ->
        val p = fitProgram(c.params[0]) ?: return@Route json(404, obj("message" to "Program ${c.params[0]} not found"))
        BackendServer.Reply(200, p.str("tncHtml"), "text/html; charset=utf-8")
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
            val aktivo = u.child("aktivo")
            if (aktivo.str("memberId").isEmpty()) aktivo.addProperty("memberId", "aktivo-${u.int("accountId")}")
            issueAktivoTokens(u, aktivo)
            typed("Success", "bearerToken" to aktivo.str("accessToken"), "refreshToken" to aktivo.str("refreshToken"), "memberId" to aktivo.str("memberId"))
        }
    },

    // The Aktivo SDK (host aktivo, its config's api_config base_url): the member's OAuth tokens, personalization and devices
    Route("POST", "aktivo", "/oauth/token") { c -> aktivoToken(c) },
    Route("POST", "aktivo", "/api/personalize") { c ->
        withMember(c) { member ->
            val body = c.body as? JsonObject ?: JsonObject()
            member.add("device", obj(*listOf("deviceId", "deviceModel", "deviceManufacturer", "deviceOs", "sdkVersion").map { it to body.opt(it) }.toTypedArray()))
            if (body.str("language").isNotEmpty()) member.addProperty("language", body.str("language"))
            val web = state.child("aktivo")
            aktivoData(obj(
                "feedback" to obj("memberId" to member.str("memberId")),
                "personalizations" to obj(
                    "aktivoLite" to obj("data" to obj(
                        "isAktivoLiteEnabled" to true, "companyNamespace" to web.str("companyNamespace"), "showPWAHeader" to false,
                        "aktivoLiteLinks" to web.arr("webAppLinks"),
                    )),
                    "androidFilter" to obj("data" to web.child("androidFilter")),
                ),
            ))
        }
    },
    Route("GET", "aktivo", "/api/users/{memberId}/connectedDevices") { c ->
        withMember(c, c.params[0]) { member -> aktivoData(connectedDevices(member)) }
    },
    Route("PATCH", "aktivo", "/api/users/{memberId}/connectedDevices") { c ->
        withMember(c, c.params[0]) { member ->
            (c.body as? JsonObject)?.entrySet()?.forEach { (k, v) -> member.child("connectedDevices").add(k, v) }
            aktivoData(connectedDevices(member))
        }
    },
    // The member's profile: the SDK sends its time zone after sign-in ({data: {timezone}}); it answers the app user's profile
    Route("PATCH", "aktivo", "/api/users/{memberId}") { c ->
        withMember(c, c.params[0]) { member ->
            (c.body as? JsonObject)?.child("data")?.str("timezone")?.takeIf { it.isNotEmpty() }?.let { member.addProperty("timezone", it) }
            val profile = state.arr("users").map { it.asJsonObject }.first { it.get("aktivo") === member }.child("profile")
            aktivoData(obj(
                "_id" to member.str("memberId"), "firstname" to profile.str("firstName"), "lastname" to profile.str("lastName"),
                "email" to profile.str("email"), "phone" to profile.str("phoneNumber"), "date_of_birth" to profile.str("dateOfBirth"),
                "sex" to profile.str("gender"), "timezone" to member.str("timezone"),
            ))
        }
    },
    // The member's chatbot: whether routines wait for it, and the page it opens by itself (seed aktivo.chatbot, kept per member)
    Route("GET", "aktivo", "/api/chatbot/routinespending") { c ->
        withMember(c) { member -> aktivoData(obj("isRoutinesPending" to chatbot(member).bool("routinesPending"))) }
    },
    Route("POST", "aktivo", "/api/chatbot/autoopen") { c ->
        withMember(c) { member -> aktivoData(obj("pathname" to chatbot(member).str("autoOpenPath"))) }
    },
    // The member's package (seed aktivo.memberPackages), of the version the SDK asks for
    Route("POST", "aktivo", "/api/memberpackage") { c ->
        withMember(c) { _ ->
            val version = (c.body as? JsonObject)?.str("version").orEmpty()
            val pkg = state.child("aktivo").arr("memberPackages").map { it.asJsonObject }.firstOrNull { it.str("version") == version }
                ?: return@withMember json(404, obj("status" to "error", "message" to "No member package of version $version"))
            aktivoData(pkg)
        }
    },
    // The SDK's GraphQL (gzip bodies): what its sync mutations upload is kept on the member (syncUploads)
    Route("POST", "aktivo", "/graphql/user/{memberId}") { c ->
        withMember(c, c.params[0]) { member ->
            val body = c.body as? JsonObject ?: JsonObject()
            val variables = body.child("variables")
            val operation = Regex("^mutation (\\w+)").find(body.str("query").trimStart())?.groupValues?.get(1).orEmpty()
            val kept = syncUploads[operation] ?: return@withMember json(200, obj("errors" to array(listOf(obj("message" to "Unsupported query")))))
            kept.forEach { (variable, list) -> member.arr(list).addAll(variables.arr(variable)) }
            json(200, obj("data" to obj(operation to obj("ok" to true))))
        }
    },
    // The SDK's log platform (host logs, its config's log_platform_config): a bulk upload with the app's API key (seed
    // aktivo.logApiKey), NDJSON of an action line naming the index, then the record; the records are kept (aktivoLogs)
    Route("POST", "logs", "/_bulk") { c ->
        if (c.headers.getFirst("Authorization") != "ApiKey ${state.child("aktivo").str("logApiKey")}") return@Route json(401, obj("error" to "Invalid API key"))
        val lines = c.text.lines().filter { it.isNotBlank() }.map { com.google.gson.JsonParser.parseString(it).asJsonObject }
        val items = lines.chunked(2).filter { it.size == 2 }.map { (action, record) ->
            val index = action.child("create").str("_index")
            state.arr("aktivoLogs").add(record.deepCopy().apply { addProperty("_index", index) })
            obj("create" to obj("_index" to index, "status" to 201))
        }
        json(200, obj("errors" to false, "items" to array(items)))
    },
    // The wellness web app's pages (the personalization's web app links)
    Route("GET", "aktivo-lite", "/{screen}") { c ->
        val link = state.child("aktivo").arr("webAppLinks").map { it.asJsonObject }.firstOrNull { it.str("screenCode") == c.params[0] }
            ?: return@Route json(404, obj("message" to "No page ${c.params[0]}"))
        BackendServer.Reply(200, "<html><body><h1>${link.str("displayName")}</h1></body></html>", "text/html; charset=utf-8")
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

/** What the sync uploaded for the Aktivo member [memberId] into its list [list] (sensorSteps, dailySteps, ...). */
fun BackendServer.aktivoUploads(memberId: String, list: String): List<JsonObject> = synchronized(state) {
    state.arr("users").mapNotNull { it.asJsonObject.get("aktivo") as? JsonObject }.firstOrNull { it.str("memberId") == memberId }
        ?.arr(list)?.map { it.asJsonObject.deepCopy() }.orEmpty()
}

/** The messages of the SDK's log records that reached the log platform. */
fun BackendServer.aktivoLogMessages(): List<String> = synchronized(state) { state.arr("aktivoLogs").map { it.asJsonObject.str("message") } }

/** Fresh Aktivo tokens for the user [u], kept in its [aktivo] record. */
private fun BackendServer.issueAktivoTokens(u: JsonObject, aktivo: JsonObject) {
    tokenCounter++
    aktivo.addProperty("accessToken", "aktivo-access-${u.int("accountId")}-$tokenCounter")
    aktivo.addProperty("refreshToken", "aktivo-refresh-${u.int("accountId")}-$tokenCounter")
}

/**
 * The Aktivo SDK's token grant (a form): client_credentials for a member (its id as client_id, with the app's
 * client secret, seed aktivo.clientSecret) or refresh_token; fresh member tokens, 401 for an unknown member or token.
 */
private fun BackendServer.aktivoToken(c: BackendServer.Call): BackendServer.Reply {
    val form = c.text.split('&').filter { '=' in it }.associate {
        java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
    val members = state.arr("users").map { it.asJsonObject }.mapNotNull { u -> (u.get("aktivo") as? JsonObject)?.let { u to it } }
    val (u, member) = when (form["grant_type"]) {
        "client_credentials" -> members.firstOrNull { form["client_secret"] == state.child("aktivo").str("clientSecret") && it.second.str("memberId") == form["client_id"] }
        "refresh_token" -> members.firstOrNull { it.second.str("refreshToken").let { t -> t.isNotEmpty() && t == form["refresh_token"] } }
        else -> null
    } ?: return json(401, obj("error" to "invalid_client"))
    issueAktivoTokens(u, member)
    return json(200, obj("access_token" to member.str("accessToken"), "refresh_token" to member.str("refreshToken"), "expires_in" to 3600, "token_type" to "bearer"))
}

/** [then] for the Aktivo member whose access token the request carries (and whose id is [memberId], when given); else 401 or 403. */
private fun BackendServer.withMember(c: BackendServer.Call, memberId: String? = null, then: (JsonObject) -> BackendServer.Reply): BackendServer.Reply {
    val token = c.headers.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
    val member = state.arr("users").mapNotNull { it.asJsonObject.get("aktivo") as? JsonObject }
        .firstOrNull { token.isNotEmpty() && it.str("accessToken") == token } ?: return json(401, obj("message" to "Unauthorized"))
    if (memberId != null && memberId != member.str("memberId")) return json(403, obj("message" to "Forbidden"))
    return then(member)
}

/** An Aktivo answer: its envelope with [data]. */
private fun BackendServer.aktivoData(data: JsonObject) = json(200, obj("status" to "success", "data" to data))

/** The sync's GraphQL mutations: each upload's variables and the member's lists that keep them. */
private val syncUploads = mapOf(
    "updateAndroidSensorData" to listOf("steps" to "sensorSteps", "activities" to "sensorActivities"),
    "updateHealthConnectData" to listOf(
        "steps" to "healthConnectSteps", "dailySteps" to "dailySteps", "activities" to "healthConnectActivities", "sleeps" to "sleeps",
    ),
    "updateDailystepsPreMaster" to listOf("dailySteps" to "dailySteps"),
)

/** The member's chatbot state, first copied from the seed's aktivo.chatbot. */
private fun BackendServer.chatbot(member: JsonObject) =
    member.get("chatbot") as? JsonObject ?: state.child("aktivo").child("chatbot").deepCopy().also { member.add("chatbot", it) }

private fun BackendServer.connectedDevices(member: JsonObject) = member.child("connectedDevices").let {
    obj("mobileDevices" to it.arr("mobileDevices"), "fitnessTrackers" to it.arr("fitnessTrackers"), "language" to member.str("language", "en"))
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
