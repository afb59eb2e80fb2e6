// Part of the backend stand-in (stubs/backend), not of the app: the routes of privileges, the health record.
package backend

import backend.BackendServer.Call
import backend.BackendServer.Reply
import backend.BackendServer.Route
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.time.Instant

internal fun BackendServer.healthRecordRoutes(): List<Route> = listOf(
    // Bindable privileges (PrivilegeApi): the providers of the "privilegeProviders" seed by kind
    Route("GET", "privilege-man", "/privilege/v1/insr/list") { c -> withUser(c) { bindableProviders("insurance") } },
    Route("GET", "privilege-man", "/privilege/v1/eb/list") { c -> withUser(c) { bindableProviders("employeeBenefit") } },
    Route("GET", "privilege-man", "/privilege/v1/list") { c -> withUser(c) { bindableProviders(null) } },
    Route("PATCH", "privilege-man", "/privilege/v1/binding/delete/{id}") { c ->
        withUser(c) { u ->
            val id = c.params[0].toIntOrNull()
            val removed = state.arr("privilegeBindings").asList()
                .removeIf { it.asJsonObject.int("accountId") == u.int("accountId") && it.asJsonObject.int("privilegeId") == id }
            if (removed) typed("Success") else json(404, obj("message" to "No binding $id"))
        }
    },
    Route("POST", "privilege-man", "/privilege/v1/verification/resend") { c ->
        withUser(c) { u ->
            val b = binding(u, (c.body as? JsonObject)?.str("refCode"))
                ?: return@withUser json(404, obj("message" to "No binding waits for verification"))
            b.addProperty("verificationEmailsSent", b.int("verificationEmailsSent") + 1)
            typed("Success")
        }
    },
    // Plays the user who opens the link of the verification email: the binding becomes active.
    Route("GET", "privilege-man", "/privilege/v1/verification/confirm") { c ->
        val b = state.arr("privilegeBindings").map { it.asJsonObject }
            .firstOrNull { it.str("privilegeRefId") == c.query["refCode"] && it.str("statusName") == "pending" }
            ?: return@Route json(404, obj("message" to "No binding waits for ${c.query["refCode"]}"))
        b.addProperty("statusName", "active")
        b.add("statusDescription", null)
        b.addProperty("startedAt", Instant.now().epochSecond)
        json(200, obj("message" to "Verified"))
    },

    // Company info (PrivilegeApi): the user's organisation, from the "companies" seed
    Route("GET", "privilege-man", "/privilege/v1/company-info/check-missing") { c ->
        withUser(c) { u -> typed(if (companyInfo(u) == null) "Missing" else "NotMissing") }
    },
    Route("GET", "privilege-man", "/privilege/v1/company-info/search") { c ->
        withUser(c) {
            val text = c.query["text"].orEmpty().trim()
            val found = state.arr("companies").map { it.asJsonObject }
                .filter { text.isNotEmpty() && it.str("orgDisplayName").contains(text, ignoreCase = true) }
            obj("organizations" to array(found))
        }
    },
    Route("PATCH", "privilege-man", "/privilege/v1/company-info/update") { c ->
        withUser(c) { u ->
            val body = c.body as? JsonObject
            val name = body?.str("orgName").orEmpty().trim()
            if (name.isEmpty()) return@withUser json(400, obj("message" to "orgName is required"))
            val info = companyInfo(u) ?: JsonObject().also {
                it.addProperty("accountId", u.int("accountId"))
                state.arr("companyInfo").add(it)
            }
            info.add("orgId", body!!.opt("orgId"))
            info.addProperty("orgName", name)
            typed("Success")
        }
    },

    // The binding web pages: binding.example (a provider of the bindable lists) and privilege-binding.example (a code)
    Route("GET", "binding", "/") { c -> bindingPage(c, c.query["provider_id"]?.toIntOrNull(), null) },
    Route("GET", "privilege-binding", "/") { c -> bindingPage(c, null, c.query["privilege_code"]) },
    Route("POST", null, "/bind") { c -> bind(c) },

    // The health record (EhrApi, AuthenticationApi, HealthApi)
    Route("POST", null, "/account/pin") { c ->
        withUser(c) { u ->
            val pin = form(c).str("pin")
            if (pin.isEmpty() || pin != passcode(u)) return@withUser json(401, obj("message" to "AUTHORIZED_FAILED"))
            tokenCounter++
            val token = "ehr-${u.int("accountId")}-$tokenCounter"
            state.child("ehrSessions").addProperty(token, u.int("accountId"))
            obj("data" to obj("createdAt" to Instant.now().toString(), "token" to token, "user" to u.str("userId")), "message" to "Success", "returnType" to "Pin")
        }
    },
    Route("GET", null, "/ehr/healthRecordMenus") { c ->
        withRecord(c) { u, r ->
            val menu = r.arr("menu").map { it.asJsonObject }.map { m ->
                val item = when (m.str("menuCode")) {
                    "LAB_RESULT" -> r.arr("labResults").map { it.asJsonObject }.maxByOrNull { it.str("testDate") }
                        ?.let { obj("title" to it.str("title"), "subtitle" to it.str("testDate")) }
                    "BODY_ANALYZER" -> r.arr("bodyAnalyzers").map { it.asJsonObject }.maxByOrNull { it.str("measureDate") }?.let { b ->
                        val first = b.child("values").entrySet().firstOrNull()
                        obj("title" to first?.let { "${fieldTitle(it.key)} ${it.value.asString}" }, "subtitle" to b.str("measureDate"))
                    }
                    else -> null
                }
                obj("menuId" to m.int("menuId"), "menuCode" to m.str("menuCode"), "menuName" to m.str("menuName"), "item" to item)
            }
            ehrReply(array(menu), "HealthRecordMenu")
        }
    },
    Route("GET", null, "/ehr/labresults") { c ->
        withRecord(c) { _, r ->
            val host = c.headers.getFirst(BackendServer.HOST_HEADER) ?: "api.service.example"
            val list = r.arr("labResults").map { it.asJsonObject }.sortedByDescending { it.str("testDate") }.map {
                obj(
                    "id" to it.int("id"), "title" to it.str("title"), "testDate" to it.str("testDate"),
                    "fileUrls" to array(listOf(gson.toJsonTree("https://$host/ehr/labresults/${it.int("id")}.pdf"))),
                    "createdAt" to it.str("createdAt"), "updatedAt" to it.str("updatedAt", it.str("createdAt")),
                )
            }
            ehrReply(array(list), "LabResult")
        }
    },
    // The lab result's file: a PDF written from the result (the viewer sends the access token only)
    Route("GET", null, "/ehr/labresults/{file}") { c ->
        withUser(c) { u ->
            val id = c.params[0].removeSuffix(".pdf").toIntOrNull()
            val lab = record(u)?.arr("labResults")?.map { it.asJsonObject }?.firstOrNull { it.int("id") == id }
                ?: return@withUser json(404, obj("message" to "No lab result ${c.params[0]}"))
            val lines = listOf(lab.str("title"), "Test date: ${lab.str("testDate")}", "") +
                lab.arr("results").map { it.asJsonObject }.map { "${it.str("name")}: ${it.str("value")}  (${it.str("range")})" }
            Reply(200, pdf(lines), "application/pdf")
        }
    },
    Route("GET", null, "/ehr/bodyAnalyzers") { c ->
        withRecord(c) { _, r ->
            val list = r.arr("bodyAnalyzers").map { it.asJsonObject }.sortedByDescending { it.str("measureDate") }.map {
                val v = it.child("values")
                obj(
                    "id" to it.int("id"), "createdAt" to it.str("createdAt"), "biologicalAge" to v.value("biologicalAge")?.asInt,
                    "bodyMassIndex" to v.value("bodyMassIndex")?.asDouble, "obesityType" to v.value("obesityType")?.asString,
                    "totalScore" to v.value("totalScore")?.asInt,
                )
            }
            ehrReply(array(list), "BodyAnalyzer")
        }
    },
    Route("GET", null, "/ehr/bodyAnalyzers/{id}") { c ->
        withRecord(c) { u, r ->
            val b = r.arr("bodyAnalyzers").map { it.asJsonObject }.firstOrNull { it.str("id") == c.params[0] }
                ?: return@withRecord json(404, obj("message" to "No body analyzer record ${c.params[0]}"))
            ehrReply(bodyAnalyzer(u, r, b), "BodyAnalyzer")
        }
    },
    // Saves the reading that the analyzer's QR code holds: a JSON object of field keys to values
    Route("POST", null, "/ehr/bodyAnalyzers") { c ->
        withRecord(c) { u, r ->
            val text = form(c).str("garraNorData")
            val reading = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            val values = JsonObject()
            val fields = state.child("bodyAnalyzerFields")
            reading?.entrySet()?.filter { fields.has(it.key) && it.value.isJsonPrimitive }?.forEach { values.addProperty(it.key, it.value.asString) }
            if (values.size() == 0) return@withRecord json(400, obj("message" to "The code holds no body analyzer reading"))
            val now = Instant.now().toString()
            val saved = obj(
                "id" to (r.arr("bodyAnalyzers").maxOfOrNull { it.asJsonObject.int("id") } ?: 0) + 1,
                "measureDate" to reading!!.str("measureDate", now), "createdAt" to now, "values" to values,
            )
            r.arr("bodyAnalyzers").add(saved)
            ehrReply(bodyAnalyzer(u, r, saved), "BodyAnalyzer")
        }
    },
    Route("GET", null, "/ehr/allergies") { c ->
        withUser(c) { u -> obj("message" to "Operation success", "data" to (record(u)?.arr("allergies") ?: array(emptyList()))) }
    },
)

/** The request's JSON object, or its form-encoded fields (a=1&b=2) as one. */
private fun BackendServer.form(c: Call): JsonObject = c.body as? JsonObject ?: JsonObject().apply {
    c.text.split('&').filter { it.isNotEmpty() }.forEach {
        addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
    }
}

/** The user's privileges as my-privilege/list gives them: the seeded ones and those bound here. */
internal fun BackendServer.userPrivileges(u: JsonObject): List<JsonObject> =
    u.arr("privileges").map { it.asJsonObject } +
        state.arr("privilegeBindings").map { it.asJsonObject }.filter { it.int("accountId") == u.int("accountId") }

private fun BackendServer.bindableProviders(kind: String?) = obj(
    "privileges" to array(state.arr("privilegeProviders").map { it.asJsonObject }.filter { kind == null || it.str("kind") == kind }.map {
        obj(
            "providerName" to it.str("providerName"), "privilegeProviderId" to it.int("privilegeProviderId"),
            "providerAbbreviation" to it.str("providerAbbreviation"), "privilegePackages" to it.arr("privilegePackages"),
        )
    }),
)

private fun BackendServer.binding(u: JsonObject, refCode: String?) = state.arr("privilegeBindings").map { it.asJsonObject }
    .firstOrNull { it.int("accountId") == u.int("accountId") && it.str("privilegeRefId") == refCode && it.str("statusName") == "pending" }

private fun BackendServer.companyInfo(u: JsonObject) =
    state.arr("companyInfo").map { it.asJsonObject }.firstOrNull { it.int("accountId") == u.int("accountId") }

/** The seeded user whose access token is [token] (the binding pages carry it in the query or the form). */
private fun BackendServer.userOfToken(token: String?) =
    state.arr("users").map { it.asJsonObject }.firstOrNull { !token.isNullOrEmpty() && it.str("accessToken") == token }

/** The binding page of a provider: one form a package, asking for the member or policy number. */
private fun BackendServer.bindingPage(c: Call, providerId: Int?, code: String?): Reply {
    val token = c.query["auth_token"]
    if (userOfToken(token) == null) return Reply(401, "<html><body><p>Please sign in again.</p></body></html>", "text/html; charset=utf-8")
    val provider = state.arr("privilegeProviders").map { it.asJsonObject }
        .firstOrNull { (providerId != null && it.int("privilegeProviderId") == providerId) || (code != null && it.str("providerAbbreviation") == code) }
        ?: return Reply(404, "<html><body><p>No such privilege.</p></body></html>", "text/html; charset=utf-8")
    val forms = provider.arr("privilegePackages").map { it.asJsonObject }.joinToString("") { p ->
        "<form method=\"post\" action=\"/bind\"><h2>${p.str("displayName")}</h2>${p.str("instructionHtml")}" +
            "<input type=\"hidden\" name=\"auth_token\" value=\"$token\"><input type=\"hidden\" name=\"privilegeId\" value=\"${p.int("privilegeId")}\">" +
            "<input name=\"refCode\" placeholder=\"Member or policy number\"><button type=\"submit\">Bind</button></form>"
    }
    return Reply(200, "<html><body><h1>${provider.str("providerName")}</h1>$forms</body></html>", "text/html; charset=utf-8")
}

/** Binds a package to the user: insurances start active, employee benefits wait for the email's verification. */
private fun BackendServer.bind(c: Call): Reply {
    val form = form(c)
    val u = userOfToken(form.str("auth_token")) ?: return json(401, obj("message" to "Unauthorized"))
    val id = form.str("privilegeId").toIntOrNull()
    val refCode = form.str("refCode").trim()
    val provider = state.arr("privilegeProviders").map { it.asJsonObject }
        .firstOrNull { p -> p.arr("privilegePackages").any { it.asJsonObject.int("privilegeId") == id } }
    if (provider == null || refCode.isEmpty()) return json(400, obj("message" to "privilegeId and refCode are required"))
    if (userPrivileges(u).any { it.int("privilegeId") == id }) return json(409, obj("message" to "Already bound"))
    val p = provider.arr("privilegePackages").map { it.asJsonObject }.first { it.int("privilegeId") == id }
    val insurance = provider.str("kind") == "insurance"
    state.arr("privilegeBindings").add(obj(
        "accountId" to u.int("accountId"), "privilegeId" to id, "providerAbbreviation" to provider.str("providerAbbreviation"),
        "displayName" to p.str("displayName"), "packageTypeName" to p.str("packageTypeName"), "companyLogoUrl" to p.str("companyLogoUrl"),
        "hexColorCode" to provider.str("hexColorCode", "#FFFFFF"), "statusName" to if (insurance) "active" else "pending",
        "statusDescription" to if (insurance) null else "Please confirm the email we sent you", "privilegeRefId" to refCode,
        "startedAt" to if (insurance) Instant.now().epochSecond else null, "expiredAt" to null,
        "privilegeFlowId" to provider.int("privilegeFlowId", 1), "privilegeTypeId" to p.int("packageTypeId"),
    ))
    return Reply(200, "<html><body><p>${p.str("displayName")} is bound.</p></body></html>", "text/html; charset=utf-8")
}

// ------------------------------------------------------------------ health record

/** The "healthRecords" entry of the user, or null. */
private fun BackendServer.record(u: JsonObject) =
    state.arr("healthRecords").map { it.asJsonObject }.firstOrNull { it.int("accountId") == u.int("accountId") }

/** The user's passcode: the users entry's PIN where it has one, else the health record's. */
private fun BackendServer.passcode(u: JsonObject) = u.str("pin").ifEmpty { record(u)?.str("passcode").orEmpty() }

/**
 * Health-record calls: on the app host (api) they need the short-lived token of a passed passcode
 * check, else 401 (the app then asks for the passcode); on the ehr host the access token is enough.
 */
private fun BackendServer.withRecord(c: Call, block: (JsonObject, JsonObject) -> Any): Reply = withUser(c) { u ->
    val short = c.headers.getFirst("X-True-Health-Short-Live-Token")
    val session = short?.let { state.child("ehrSessions").value(it)?.asInt }
    if (c.service != "ehr" && session != u.int("accountId")) return@withUser json(401, obj("message" to "AUTHORIZED_FAILED"))
    val record = record(u) ?: JsonObject().also { it.addProperty("accountId", u.int("accountId")); state.arr("healthRecords").add(it) }
    block(u, record)
}

private fun BackendServer.ehrReply(data: JsonElement, type: String) = obj("data" to data, "message" to "Success", "returnType" to type)

private fun BackendServer.fieldTitle(key: String) = state.child("bodyAnalyzerFields").str(key, key)

private fun BackendServer.bodyAnalyzer(u: JsonObject, r: JsonObject, b: JsonObject) = obj(
    "id" to b.int("id"),
    // in the order of the fields table: each value before its lower limit, upper limit and chart maximum, as the charts read them
    "keyValues" to array(state.child("bodyAnalyzerFields").keySet().filter { b.child("values").has(it) }.map {
        obj("key" to it, "title" to fieldTitle(it), "value" to b.child("values").str(it))
    }),
    "patientMenuId" to r.arr("menu").map { it.asJsonObject }.firstOrNull { it.str("menuCode") == "BODY_ANALYZER" }?.int("menuId"),
    "patientUsid" to u.str("userId"), "createdAt" to b.str("createdAt"), "measureDate" to b.str("measureDate"),
)

/** A one-page PDF (PDF 1.4, Helvetica) showing [lines]. */
internal fun pdf(lines: List<String>): String {
    val text = lines.mapIndexed { i, line ->
        val safe = line.filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        "BT /F1 12 Tf 50 ${780 - i * 18} Td ($safe) Tj ET"
    }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString()
}
