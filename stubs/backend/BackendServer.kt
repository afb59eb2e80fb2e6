// Part of the backend stand-in (stubs/backend), not of the app: the API hosts the app names (*.example) and
// its Firebase Realtime Database can't be reached here, so this one small HTTP server plays them on this
// machine. It keeps its state in memory, seeded from a JSON file (README.md beside it); answers are built
// from that state in the shapes the app's response models and converters read, and writes change it.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.Executors

class BackendServer(seed: JsonObject) {

    /** One request: [service] is the first label of the original host (e.g. "iam-tccman"), null when called directly. */
    class Call(
        val method: String,
        val service: String?,
        val path: String,
        val query: Map<String, String>,
        val headers: Headers,
        val body: JsonElement?,
        val params: List<String>,
        /** The request body as text (multipart forms among them). */
        val text: String = "",
    )

    class Reply(val code: Int, val body: String, val type: String = "application/json; charset=utf-8")

    class Route(val method: String, val service: String?, path: String, val handle: (Call) -> Reply) {
        val pattern = Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    internal val state: JsonObject = seed.deepCopy()
    internal val gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null
    internal var tokenCounter = 0

    /** The address the server listens on, e.g. http://127.0.0.1:40123 (after [start]). */
    val url: String get() = "http://127.0.0.1:${http!!.address.port}"

    /** Listens on 127.0.0.1 at [port] (0: a free port the system picks). */
    fun start(port: Int = 0): BackendServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            // A gzip body (the Aktivo SDK's GraphQL requests) is read unpacked.
            val input = exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") java.util.zip.GZIPInputStream(it) else it }
            val text = input.readBytes().toString(Charsets.UTF_8).trim()
            // An NDJSON body (the Aktivo SDK's log uploads) is read as text alone.
            val ndjson = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-ndjson")
            val body = if (!ndjson && (text.startsWith("{") || text.startsWith("["))) JsonParser.parseString(text) else null
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val key = it.substringBefore('=')
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val path = exchange.requestURI.path.let { if (it.length > 1) it.trimEnd('/') else it }
            val service = exchange.requestHeaders.getFirst(HOST_HEADER)?.substringBefore('.')
            synchronized(state) { route(exchange.requestMethod.uppercase(), service, path, query, exchange.requestHeaders, body, text) }
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, obj("message" to e.toString()))
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(method: String, service: String?, path: String, query: Map<String, String>, headers: Headers, body: JsonElement?, text: String): Reply {
        // The query string is not passed on, so Realtime Database REST parameters such as auth,
        // shallow or orderBy have no effect here, while the real service applies them.
        if (path.endsWith(".json")) return database(method, path, body)
        for (r in routes) {
            if (r.method != method || (r.service != null && service != null && r.service != service)) continue
            val match = r.pattern.matchEntire(path) ?: continue
            return r.handle(Call(method, service, path, query, headers, body, match.groupValues.drop(1), text))
        }
        state.getAsJsonObject("documents")?.get(path)?.let { return Reply(200, it.asString, "text/html; charset=utf-8") }
        System.err.println("backend stand-in: no route for $method ${service ?: "-"} $path")
        return json(404, obj("message" to "No route for $method $path"))
    }

    // ------------------------------------------------------------------ Firebase Realtime Database (REST)

    /** GET/PUT/DELETE <path>.json on the tree under "database", as the Realtime Database's REST interface. */
    private fun database(method: String, path: String, body: JsonElement?): Reply {
        val keys = path.removeSuffix(".json").split('/').filter { it.isNotEmpty() }
        val root = state.getAsJsonObject("database") ?: JsonObject().also { state.add("database", it) }
        if (method == "GET") {
            var node: JsonElement? = root
            for (k in keys) node = when {
                node is JsonObject -> node.get(k)
                node is JsonArray && k.toIntOrNull() in 0 until node.size() -> node.get(k.toInt())
                else -> null
            }
            return json(200, node ?: JsonNull.INSTANCE)
        }
        // Only GET, PUT and DELETE are served, and a write to the root (/.json) gets 400. The
        // Realtime Database REST interface also takes POST (push under a new key) and PATCH
        // (update), and allows writes to the root.
        if (keys.isEmpty() || (method != "PUT" && method != "DELETE")) return json(400, obj("error" to "Unsupported: $method $path"))
        var parent = root
        for (k in keys.dropLast(1)) parent = parent.get(k) as? JsonObject ?: JsonObject().also { parent.add(k, it) }
        // Only DELETE or a null body removes a node. A PUT of {} is stored as an empty object, and
        // a delete leaves its emptied parents in place; a later GET returns these as {}, while the
        // Realtime Database keeps no empty nodes and answers null.
        if (method == "DELETE" || body == null || body.isJsonNull) {
            parent.remove(keys.last())
            return json(200, JsonNull.INSTANCE)
        }
        parent.add(keys.last(), body)
        return json(200, body)
    }

    // ------------------------------------------------------------------ routes

    /** The start's and the home's routes; each job's area adds its own (AccountRoutes.kt, ... beside this file). */
    private val startRoutes = listOf(
        // Identity and profile (AuthApi, RefreshTokenApi)
        Route("GET", "iam-gatekeeper", "/v1/identity") { c ->
            withUser(c) { u -> json(200, obj("accountId" to u.int("accountId"), "legacyData" to obj("userId" to u.str("userId"), "uid" to u.int("uid")))) }
        },
        Route("GET", "iam-gatekeeper", "/v1/identity-with-profile") { c ->
            withUser(c) { u ->
                val p = u.child("profile")
                typed(
                    "GetIdentityWithProfile.Result.Success",
                    "userIdentity" to obj("accountId" to u.int("accountId"), "accountType" to u.int("accountType"), "userMainProfileId" to u.int("userMainProfileId")),
                    "userProfile" to obj("firstName" to p.str("firstName"), "lastName" to p.str("lastName"), "phoneNumber" to p.str("phoneNumber")),
                )
            }
        },
        Route("GET", "iam-gatekeeper", "/v1/profile") { c -> withUser(c) { u -> typed("GetProfile.Result.Success", "userProfile" to profile(u.child("profile"))) } },
        Route("PUT", "iam-gatekeeper", "/v1/profile") { c -> withUser(c) { u -> updateProfile(c, u) } },
        Route("POST", "iam-gatekeeper", "/authn/v1/token/refresh") { c -> refreshToken(c) },

        // Terms and privacy policy (AgreementsApi)
        Route("GET", "iam-tccman", "/v1/agreements") { _ ->
            val terms = agreement("termsAndConditions")
            val policy = agreement("privacyPolicy")
            json(200, if (terms == null || policy == null) typed("GetAgreements.AgreementsNotFound")
            else typed("GetAgreements.Success", "termsAndConditions" to terms, "privacyPolicy" to policy))
        },
        Route("GET", "iam-tccman", "/v1/agreements/user") { c -> withUser(c) { u -> userAgreements(u) } },
        Route("POST", "iam-tccman", "/v1/terms/accept") { c ->
            withUser(c) { u -> acceptAgreement(c, u, "termsAndConditions", "acceptedTermsVersion", "AcceptTermsAndConditions", "Terms") }
        },
        Route("POST", "iam-tccman", "/v1/privacypolicy/accept") { c ->
            withUser(c) { u -> acceptAgreement(c, u, "privacyPolicy", "acceptedPolicyVersion", "AcceptPrivacyPolicy", "Policy") }
        },

        // Consents (ConsentApi)
        Route("GET", "iam-tccman", "/v1/consents") { c ->
            val list = consents(c)
            json(200, if (list.isEmpty()) typed("GetConsentList.NotFound")
            else typed("GetConsentList.Success", "data" to array(list.map {
                obj("consentId" to it.int("consentId"), "title" to it.str("title"), "subTitle" to it.opt("subTitle"), "descUrl" to it.str("descUrl"), "isRequired" to it.bool("isRequired"))
            })))
        },
        Route("GET", "iam-tccman", "/v1/consents/user") { c ->
            withUser(c) { u ->
                val list = consents(c)
                if (list.isEmpty()) typed("GetUserConsentList.NotFound")
                else typed("GetUserConsentList.Success", "data" to array(list.map {
                    obj(
                        "consentId" to it.int("consentId"), "title" to it.str("title"), "subtitle" to it.opt("subTitle"),
                        "consented" to u.child("consents").opt(it.str("consentId")), "descUrl" to it.str("descUrl"), "isRequired" to it.bool("isRequired"),
                    )
                }))
            }
        },
        Route("GET", "iam-tccman", "/v1/consent/user") { c ->
            withUser(c) { u ->
                val consent = consent(c.query["consentId"]?.toIntOrNull())
                if (consent == null) typed("GetUserConsentDetails.NotFound")
                else typed(
                    "GetUserConsentDetails.UserConsentInfo", "title" to consent.str("title"), "consented" to u.child("consents").opt(consent.str("consentId")),
                    "descUrl" to consent.str("descUrl"), "isRequired" to consent.bool("isRequired"),
                )
            }
        },
        Route("POST", "iam-tccman", "/v1/consent/accept") { c -> withUser(c) { u -> answerConsent(c, u, true, "AcceptConsent") } },
        Route("POST", "iam-tccman", "/v1/consent/reject") { c -> withUser(c) { u -> answerConsent(c, u, false, "RejectConsent") } },
        Route("POST", "iam-tccman", "/v1/consents/action") { c ->
            withUser(c) { u ->
                val body = c.body as? JsonObject ?: return@withUser json(400, obj("message" to "A JSON body is required"))
                for ((key, value) in listOf("acceptedConsents" to true, "rejectedConsents" to false)) {
                    body.arr(key).mapNotNull { consent(it.asInt) }.forEach { u.child("consents").addProperty(it.str("consentId"), value) }
                }
                typed("AcceptOrRejectConsentList.Success")
            }
        },

        // Home: banners and the legacy doctor lists (HomeApi, DoctorApi)
        Route("GET", "api", "/banners/na") { c ->
            val page = c.query["showOnPage"]?.toIntOrNull()
            val now = Instant.now()
            val banners = state.arr("banners").map { it.asJsonObject }
                .filter { b -> (page == null || b.onPage(page)) && active(b, now) }
                .sortedWith(compareBy<JsonObject>({ it.int("order", Int.MAX_VALUE) }, { it.int("id") }))
                .map { obj("id" to it.int("id"), "actionUrl" to it.str("actionUrl"), "bannerImageUrl" to it.str("bannerImageUrl"), "type" to it.str("type", "internal")) }
            json(200, obj("message" to "BANNER_LISTING_SUCCEEDED", "data" to array(banners)))
        },
        Route("GET", "api", "/banners/na/{bannerId}") { c ->
            val banner = state.arr("banners").map { it.asJsonObject }.firstOrNull { it.str("id") == c.params[0] && active(it, Instant.now()) }
            if (banner == null) json(404, obj("message" to "BANNER_GETTING_ERROR", "returnType" to "Banner"))
            else json(200, obj(
                "message" to "BANNER_GETTING_SUCCEEDED", "returnType" to "Banner",
                "data" to obj(
                    "bannerId" to banner.int("id"), "startedAt" to banner.str("startedAt"),
                    "imageUrl" to banner.str("imageUrl", banner.str("bannerImageUrl")), "locale" to banner.arr("locale"),
                ),
            ))
        },
        Route("GET", "api", "/doctors/na/{kind}") { c ->
            val kind = c.params[0]
            if (kind != "instant" && kind != "scheduled") return@Route json(404, obj("message" to "DOCTOR_LISTING_ERROR"))
            val all = doctors(kind, null)
            val size = (c.query["size"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
            val page = (c.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val slice = all.drop((page - 1) * size).take(size)
            json(200, obj(
                "message" to if (kind == "instant") "DOCTOR_LISTING_SUCCEDDED" else "GET_SCHEDULED_DOCTOR_SUCCESS",
                "returnType" to "DoctorList",
                "data" to obj(
                    "doctors" to array(slice.map { legacyDoctor(it) }),
                    "pagingMetaData" to obj("page" to page, "size" to size, "total" to all.size),
                    "hasNextPage" to (page * size < all.size),
                ),
            ))
        },

        // Doctor discovery lists (DoctorApi, when isNewDoctorApp is on)
        Route("GET", "walrus", "/doctor-discovery/v1/doctors/(instant|scheduled)") { c ->
            val kind = c.params[0]
            if (kind != "instant" && kind != "scheduled") return@Route json(404, obj("message" to "Unknown doctor list $kind"))
            discoveryPage(c, doctors(kind, c.query["poolId"]?.takeIf { it.isNotEmpty() }), 30)
        },

        // The profile tab's privileges (PrivilegeApi)
        Route("GET", "privilege-man", "/privilege/v1/my-privilege/list") { c ->
            withUser(c) { u ->
                obj("privileges" to array(userPrivileges(u).map {
                    obj(
                        "privilegeId" to it.int("privilegeId"), "providerAbbreviation" to it.str("providerAbbreviation"), "displayName" to it.str("displayName"),
                        "packageTypeName" to it.str("packageTypeName"), "companyLogoUrl" to it.str("companyLogoUrl"), "hexColorCode" to it.str("hexColorCode", "#FFFFFF"),
                        "statusName" to it.str("statusName", "active"), "statusDescription" to it.opt("statusDescription"), "privilegeRefId" to it.opt("privilegeRefId"),
                        "startedAt" to it.opt("startedAt"), "expiredAt" to it.opt("expiredAt"), "privilegeFlowId" to it.int("privilegeFlowId"), "privilegeTypeId" to it.int("privilegeTypeId"),
                    )
                }))
            }
        },

        // Reminders, notifications and push tokens (NotificationApi)
        Route("GET", "notification", "/v1/notification/reminders") { c ->
            withUser(c) { u ->
                val page = c.query["showOnPage"]?.toIntOrNull()
                val now = System.currentTimeMillis()
                val reminders = state.arr("reminders").map { it.asJsonObject }
                    .filter { it.int("accountId") == u.int("accountId") && (page == null || it.onPage(page)) && it.long("expiredAt") > now }
                    .map {
                        obj(
                            "notificationId" to it.str("notificationId"), "expiredAt" to it.long("expiredAt"), "title" to it.str("title"),
                            "body" to it.str("body"), "notificationData" to it.child("notificationData"),
                        )
                    }
                typed("Success", "message" to "Success", "data" to array(reminders))
            }
        },
        Route("GET", "notification", "/v1/notification/feeds") { c ->
            withUser(c) { u ->
                val mine = state.arr("notifications").map { it.asJsonObject }
                    .filter { it.int("accountId") == u.int("accountId") }
                    .sortedByDescending { it.str("createdAt") }
                val size = (c.query["size"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
                val page = (c.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val items = mine.drop((page - 1) * size).take(size).map {
                    obj(
                        "notificationId" to it.str("notificationId"), "title" to it.str("title"), "body" to it.str("body"),
                        "isRead" to it.bool("isRead"), "createdAt" to it.str("createdAt"), "notificationData" to it.child("notificationData"),
                    )
                }
                typed(
                    "Success", "message" to "Success",
                    "pagingMeta" to obj("totalRecord" to mine.size, "currentPage" to page, "size" to items.size), "data" to array(items),
                )
            }
        },
        Route("POST", "notification", "/v1/notification/device-token") { c ->
            val token = (c.body as? JsonObject)?.str("token").orEmpty()
            if (token.isEmpty()) return@Route json(400, typed("Failed", "message" to obj("traceId" to null, "message" to "token is required")))
            val tokens = state.arr("deviceTokens")
            tokens.asList().removeIf { it.asJsonObject.str("token") == token }
            tokens.add(obj("token" to token, "accountId" to user(c)?.int("accountId"), "osVersion" to c.headers.getFirst("X-True-Health-OS-Version")))
            json(200, typed("Success"))
        },
        Route("DELETE", "notification", "/v1/notification/device-token") { c ->
            withUser(c) { u ->
                state.arr("deviceTokens").asList().removeIf { it.asJsonObject.int("accountId", -1) == u.int("accountId") }
                typed("Success")
            }
        },
    )

    private val routes = startRoutes + accountRoutes() + homeRoutes() + bookingRoutes() + paymentRoutes() +
        consultationRoutes() + healthRecordRoutes() + fitnessRoutes()

    // ------------------------------------------------------------------ users and agreements

    /** The seeded user whose accessToken the request's "Authorization: Bearer ..." header carries. */
    internal fun user(c: Call): JsonObject? {
        val token = c.headers.getFirst("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
        if (token.isEmpty()) return null
        return state.arr("users").map { it.asJsonObject }.firstOrNull { it.str("accessToken") == token }
    }

    internal fun withUser(c: Call, block: (JsonObject) -> Any): Reply {
        val user = user(c) ?: return json(401, obj("message" to "Unauthorized"))
        return when (val r = block(user)) {
            is Reply -> r
            else -> json(200, r as JsonElement)
        }
    }

    internal fun profile(p: JsonObject) = obj(
        "imageUrl" to p.str("imageUrl"), "firstName" to p.str("firstName"), "lastName" to p.str("lastName"),
        "phoneNumber" to p.str("phoneNumber"), "email" to p.opt("email"), "dateOfBirth" to p.str("dateOfBirth"),
        "gender" to p.str("gender", "U"), "isVerifiedEmail" to p.bool("isVerifiedEmail"),
    )

    private fun updateProfile(c: Call, u: JsonObject): Reply {
        val given = (c.body as? JsonObject)?.get("userProfile") as? JsonObject ?: return json(400, obj("message" to "userProfile is required"))
        val p = u.child("profile")
        if (given.has("email") && given.str("email") != p.str("email")) p.addProperty("isVerifiedEmail", false)
        for (key in listOf("firstName", "lastName", "phoneNumber", "email", "gender", "dateOfBirth")) given.get(key)?.let { p.add(key, it) }
        return json(200, typed("UpdateProfile.Result.Success"))
    }

    private fun refreshToken(c: Call): Reply {
        val given = (c.body as? JsonObject)?.str("refreshToken").orEmpty()
        val u = state.arr("users").map { it.asJsonObject }.firstOrNull { given.isNotEmpty() && it.str("refreshToken") == given }
            ?: return json(200, typed("GenerateRefreshToken.Result.InvalidToken"))
        tokenCounter++
        u.addProperty("accessToken", "access-${u.int("accountId")}-$tokenCounter")
        u.addProperty("refreshToken", "refresh-${u.int("accountId")}-$tokenCounter")
        return json(200, typed("GenerateRefreshToken.Result.Success", "bearerToken" to u.str("accessToken"), "refreshToken" to u.str("refreshToken")))
    }

    /** The latest agreement of [key] ("termsAndConditions" with termsUrl, "privacyPolicy" with policyUrl), or null. */
    internal fun agreement(key: String): JsonObject? {
        val a = state.getAsJsonObject("agreements")?.getAsJsonObject(key) ?: return null
        val url = if (key == "termsAndConditions") "termsUrl" else "policyUrl"
        return obj("version" to a.int("version"), url to a.str(url))
    }

    private fun userAgreements(u: JsonObject): JsonObject {
        val terms = agreement("termsAndConditions")
        val policy = agreement("privacyPolicy")
        if (terms == null || policy == null) return typed("CheckUserAcceptedAgreements.AgreementsNotFound")
        val termsDue = u.int("acceptedTermsVersion") < terms.int("version")
        val policyDue = u.int("acceptedPolicyVersion") < policy.int("version")
        return when {
            termsDue && policyDue -> typed(
                "CheckUserAcceptedAgreements.NewTermsAndPrivacyPolicyAcceptanceRequired", "termsAndConditions" to terms, "privacyPolicy" to policy,
            )
            termsDue -> typed("CheckUserAcceptedAgreements.NewTermsAcceptanceRequired", "version" to terms.int("version"), "termsUrl" to terms.str("termsUrl"))
            policyDue -> typed("CheckUserAcceptedAgreements.NewPrivacyPolicyAcceptanceRequired", "version" to policy.int("version"), "policyUrl" to policy.str("policyUrl"))
            else -> typed("CheckUserAcceptedAgreements.LatestVersionAccepted")
        }
    }

    /** Accepting is allowed for the latest version only; it is then recorded on the user. */
    private fun acceptAgreement(c: Call, u: JsonObject, key: String, userField: String, prefix: String, noun: String): JsonObject {
        val latest = agreement(key) ?: return typed("$prefix.${noun}NotFound")
        val version = (c.body as? JsonObject)?.int("acceptedVer", -1) ?: -1
        if (version != latest.int("version")) return typed(if (noun == "Terms") "$prefix.InvalidTermsVersion" else "$prefix.InvalidPolicyVersion")
        u.addProperty(userField, version)
        return typed("$prefix.Success")
    }

    // ------------------------------------------------------------------ consents

    /** The consents of the request's consentGroupId (all of them without one, or with group 0, which the app asks by default). */
    internal fun consents(c: Call): List<JsonObject> {
        val group = c.query["consentGroupId"]?.toIntOrNull()?.takeIf { it != 0 }
        return state.arr("consents").map { it.asJsonObject }.filter { group == null || it.int("consentGroupId") == group }
    }

    internal fun consent(id: Int?): JsonObject? = state.arr("consents").map { it.asJsonObject }.firstOrNull { id != null && it.int("consentId") == id }

    private fun answerConsent(c: Call, u: JsonObject, consented: Boolean, prefix: String): JsonObject {
        val consent = consent((c.body as? JsonObject)?.int("consentId", -1)) ?: return typed("$prefix.ConsentNotFound")
        u.child("consents").addProperty(consent.str("consentId"), consented)
        return typed("$prefix.Success")
    }

    // ------------------------------------------------------------------ banners and doctors

    internal fun active(b: JsonObject, now: Instant): Boolean {
        val start = b.str("startedAt").takeIf { it.isNotEmpty() }?.let { Instant.parse(it) }
        val end = b.str("endedAt").takeIf { it.isNotEmpty() }?.let { Instant.parse(it) }
        return (start == null || !now.isBefore(start)) && (end == null || now.isBefore(end))
    }

    /** Instant lists hold the doctors online now; scheduled lists those that take bookings; [pool] narrows to a pool. */
    internal fun doctors(kind: String, pool: String?) = state.arr("doctors").map { it.asJsonObject }.filter { d ->
        (if (kind == "instant") d.bool("online") else d.bool("supportsScheduleBooking", true)) &&
            (pool == null || !d.has("pools") || d.arr("pools").any { it.asString == pool })
    }

    /** The doctor as the legacy lists carry it (DoctorData / LegacyDoctorData), with the fields the models require. */
    internal fun legacyDoctor(d: JsonObject): JsonObject {
        val out = d.deepCopy()
        for (k in listOf("name", "availableLanguage", "specialties", "specialtyDesc", "workPlace", "workExperience", "channels", "associatePrivileges")) {
            if (!out.has(k)) out.add(k, JsonArray())
        }
        for ((k, v) in listOf("consultationCase" to 0, "consultationDuration" to 15, "consultationFee" to 0.0, "rating" to 0.0, "score" to 0)) {
            if (!out.has(k)) out.addProperty(k, v)
        }
        if (!out.has("profileImage")) out.addProperty("profileImage", "")
        return out
    }

    /** A doctor-discovery page of [all]: pageSize doctors from the offset that pageToken holds, and the next page's token. */
    internal fun discoveryPage(c: Call, all: List<JsonObject>, defaultSize: Int): Reply {
        val size = (c.query["pageSize"]?.toIntOrNull() ?: defaultSize).coerceAtLeast(1)
        val from = c.query["pageToken"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val lang = language(c)
        return json(200, obj(
            "doctors" to array(all.drop(from).take(size).map { discoveryDoctor(it, lang) }),
            "nextPageToken" to if (from + size < all.size) (from + size).toString() else null,
        ))
    }

    /** The doctor as the doctor-discovery lists carry it (DoctorDiscoveryDoctor). */
    internal fun discoveryDoctor(d: JsonObject, lang: String) = obj(
        "doctorId" to d.str("usid", d.str("id")), "displayName" to local(d.arr("name"), lang), "profileImageUrl" to d.str("profileImage"),
        "languages" to d.arr("availableLanguage"), "specialty" to local(d.arr("specialtyDesc"), lang), "subspecialties" to d.arr("subspecialties"),
        "department" to d.str("department"), "workplace" to local(d.arr("workPlace"), lang),
        "consultationDurationMinutes" to d.int("consultationDuration", 15), "caseCount" to d.int("consultationCase"),
        "rating" to d.dbl("rating"), "price" to d.dbl("consultationFee"), "supportedInsurances" to d.arr("supportedInsurances"),
    )

    /** The "name" of the entry in [lang] ({langCode, name} lists), else of the first one. */
    internal fun local(list: JsonArray, lang: String): String {
        val entries = list.map { it.asJsonObject }
        return (entries.firstOrNull { it.str("langCode").startsWith(lang) } ?: entries.firstOrNull())?.str("name").orEmpty()
    }

    internal fun language(c: Call) = c.headers.getFirst("accept-language")?.take(2)?.lowercase() ?: "en"

    // ------------------------------------------------------------------ JSON helpers

    internal fun json(code: Int, body: JsonElement) = Reply(code, gson.toJson(body))

    internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((k, v) in pairs) add(k, if (v is JsonElement) v else if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v))
    }

    /** A response object whose "__type" names its kind, as the app's polymorphic converters read it. */
    internal fun typed(type: String, vararg pairs: Pair<String, Any?>) = obj("__type" to type, *pairs)

    internal fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    internal fun JsonObject.opt(k: String): JsonElement = get(k) ?: JsonNull.INSTANCE
    internal fun JsonObject.value(k: String) = get(k)?.takeUnless { it.isJsonNull }
    internal fun JsonObject.str(k: String, def: String = "") = value(k)?.asString ?: def
    internal fun JsonObject.int(k: String, def: Int = 0) = value(k)?.asInt ?: def
    internal fun JsonObject.long(k: String) = value(k)?.asLong ?: 0L
    internal fun JsonObject.dbl(k: String) = value(k)?.asDouble ?: 0.0
    internal fun JsonObject.bool(k: String, def: Boolean = false) = value(k)?.asBoolean ?: def
    internal fun JsonObject.arr(k: String): JsonArray = get(k) as? JsonArray ?: JsonArray().also { add(k, it) }
    internal fun JsonObject.child(k: String): JsonObject = get(k) as? JsonObject ?: JsonObject().also { add(k, it) }

    /** True when the item's "showOnPages" list names [page]; an item without the list shows on every page. */
    internal fun JsonObject.onPage(page: Int) = !has("showOnPages") || arr("showOnPages").any { it.asInt == page }

    companion object {
        /** The header in which [BackendRedirectInterceptor] passes the original host. */
        const val HOST_HEADER = "X-Backend-Host"

        /** A server over the seed that the system property backend.seed names (default stubs/backend/seed.json under the working directory). */
        @JvmStatic
        fun fromSettings(): BackendServer {
            val named = System.getProperty("backend.seed")
            val file = File(named ?: "stubs/backend/seed.json")
            if (named != null && !file.isFile) throw IllegalArgumentException("backend.seed names no file: $file")
            val seed = if (file.isFile) JsonParser.parseString(file.readText()).asJsonObject else JsonObject()
            return BackendServer(seed)
        }

        /**
         * Starts a server from [fromSettings] on a free port and points the app at it: sets backend.url, and
         * firebase.database.url unless it is set already.
         */
        @JvmStatic
        fun startFromSettings(): BackendServer {
            val server = fromSettings().start()
            System.setProperty("backend.url", server.url)
            if (System.getProperty("firebase.database.url").isNullOrEmpty()) System.setProperty("firebase.database.url", server.url)
            return server
        }

        /** Runs the server alone: optional argument the port; prints its URL and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = fromSettings().start(args.firstOrNull()?.toInt() ?: 0)
            println(server.url)
            Thread.currentThread().join()
        }
    }
}
