// Stand-in for the board API server that ApiFactory talks to (the real one is out of reach): a
// small HTTP server on loopback that serves every endpoint of EOglasnaApi with real logic over the
// made-up users and notices of stubs/server/board-data.json. Every user there is unpaid; only a
// test's own call to makePaid changes that. Named in the README.
package stubs.board

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class BoardServer(dataFile: File = File("stubs/server/board-data.json")) : AutoCloseable {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val users = data.getAsJsonArray("users").map { it.asJsonObject }
    private val notices = data.getAsJsonArray("notices").map { it.asJsonObject }
    private val sessions = mutableMapOf<String, Long>()
    private val favorites = mutableMapOf<Long, MutableSet<String>>()
    private val triggers = mutableListOf<JsonObject>()
    private val settings = mutableMapOf<Long, JsonObject>()
    private var nextTriggerId = 1L

    /** Push tokens registered per user id. */
    val devices = mutableMapOf<Long, MutableSet<String>>()

    /** Addresses that asked for password instructions. */
    val mails = mutableListOf<String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@BoardServer) { handle(exchange) } }
        start()
    }

    val url: String get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"

    override fun close() { runCatching { server.stop(0) } }

    /** Test hook: makes the user a paying (Pro) user. */
    fun makePaid(email: String) = synchronized(this) { users.first { it["email"].asString == email }.addProperty("is_paid", true) }

    private class Reply(val code: Int, val body: Any) : Exception()

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange.requestMethod, exchange.requestURI.path, query(exchange), exchange)
            Reply(500, "unreachable")
        } catch (r: Reply) { r }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(vararg pairs: Pair<String, Any?>): Nothing = throw Reply(200, mapOf<String, Any?>("ok" to true) + pairs)

    private fun error(code: Int, message: String): Nothing = throw Reply(code, mapOf("ok" to false, "error" to message))

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun body(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.reader().readText().ifBlank { "{}" }).asJsonObject

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun user(exchange: HttpExchange): JsonObject {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val id = sessions[token] ?: error(401, "Prijava je istekla.")
        return users.first { it["id"].asLong == id }
    }

    private fun pro(exchange: HttpExchange): JsonObject = user(exchange).also {
        if (!it["is_paid"].asBoolean && !it["is_admin"].asBoolean) error(403, "Ova funkcija dostupna je Pro korisnicima.")
    }

    private fun publicUser(user: JsonObject) = user.deepCopy().apply { remove("password") }

    private fun card(notice: JsonObject, user: JsonObject?): JsonObject = JsonObject().apply {
        for (key in CARD_KEYS) add(key, notice[key])
        addProperty("is_favorite", user != null && notice.str("uuid") in favorites[user["id"].asLong].orEmpty())
    }

    private fun cards(list: List<JsonObject>, user: JsonObject?) = JsonArray().apply { list.forEach { add(card(it, user)) } }

    private fun words(text: String) = text.lowercase().split(Regex("\\s+")).filter { it.isNotBlank() }

    private fun matchesText(notice: JsonObject, text: String): Boolean {
        val haystack = (notice.str("title") + " " + notice.str("issuer") + " " + notice.str("case_number")).lowercase()
        return words(text).all { it in haystack }
    }

    private fun matchesType(notice: JsonObject, type: String): Boolean {
        val mask = type.toIntOrNull() ?: return notice.str("source_type") == type
        return notice["event"].asInt and mask != 0
    }

    /** The notices a tracking rule (or its preview) matches: every condition that is set must hold. */
    private fun matchesRule(notice: JsonObject, rule: JsonObject) =
        (rule.str("query_text").isBlank() || matchesText(notice, rule.str("query_text"))) &&
            (rule.str("oib").isBlank() || notice.str("oib") == rule.str("oib").trim()) &&
            (rule.str("case_number").isBlank() || rule.str("case_number").trim().lowercase() in notice.str("case_number").lowercase()) &&
            (rule.str("source_type").isBlank() || matchesType(notice, rule.str("source_type").trim()))

    private fun ownRules(user: JsonObject) = triggers.filter { it["user_id"].asLong == user["id"].asLong }

    private fun rule(user: JsonObject, id: Long) = ownRules(user).firstOrNull { it["id"].asLong == id } ?: error(404, "Praćenje ne postoji.")

    private fun ruleView(rule: JsonObject) = rule.deepCopy().apply {
        remove("user_id")
        addProperty("hits_total", notices.count { matchesRule(it, rule) })
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun route(method: String, path: String, q: Map<String, String>, ex: HttpExchange): Nothing = when ("$method $path") {
        "GET /api/config" -> throw Reply(200, data["config"])
        "GET /api/search" -> {
            val viewer = runCatching { user(ex) }.getOrNull()
            var found = notices.filter { n ->
                (q["q"].isNullOrBlank() || matchesText(n, q.getValue("q"))) &&
                    (q["oib"].isNullOrBlank() || n.str("oib") == q["oib"]) &&
                    (q["case_number"].isNullOrBlank() || q.getValue("case_number").lowercase() in n.str("case_number").lowercase()) &&
                    (q["type"].isNullOrBlank() || matchesType(n, q.getValue("type"))) &&
                    (q["date_from"].isNullOrBlank() || n.str("date_published") >= q.getValue("date_from")) &&
                    (q["date_to"].isNullOrBlank() || n.str("date_published") <= q.getValue("date_to"))
            }
            found = when (q["sort"]) {
                "oldest" -> found.sortedBy { it.str("date_published") }
                "expiring" -> found.sortedBy { it.str("expiration_date") }
                else -> found.sortedByDescending { it.str("date_published") }
            }
            val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val items = found.drop((page - 1) * PER_PAGE).take(PER_PAGE)
            ok("items" to cards(items, viewer), "page" to page, "per_page" to PER_PAGE, "has_more" to (page * PER_PAGE < found.size))
        }
        "POST /api/login" -> {
            val b = body(ex)
            val user = users.firstOrNull { it.str("email").equals(b.str("email"), true) && it.str("password") == b.str("password") }
                ?: error(401, "Pogrešna e-adresa ili lozinka.")
            val token = UUID.randomUUID().toString()
            sessions[token] = user["id"].asLong
            ok("token" to token, "expires_at" to "2027-01-31T00:00:00Z", "user" to publicUser(user))
        }
        "POST /api/logout" -> {
            val user = user(ex)
            devices[user["id"].asLong]?.remove(body(ex).str("token"))
            sessions.remove(ex.requestHeaders.getFirst("Authorization").removePrefix("Bearer "))
            ok()
        }
        "GET /api/me" -> ok("user" to publicUser(user(ex)))
        "GET /api/office" -> {
            val user = pro(ex)
            ok("office" to user["organization_id"]?.takeUnless { it.isJsonNull }?.let { data.getAsJsonObject("offices")[it.asString] })
        }
        "POST /api/password/forgot" -> {
            val email = body(ex).str("email")
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) error(422, "Unesi valjanu e-adresu.")
            mails += email
            ok("message" to "Ako račun postoji, upute su poslane na $email.")
        }
        "POST /api/password/change" -> {
            val user = user(ex)
            val b = body(ex)
            if (b.str("current_password") != user.str("password")) error(422, "Trenutačna lozinka nije točna.")
            if (b.str("new_password").length < 8) error(422, "Nova lozinka mora imati najmanje 8 znakova.")
            user.addProperty("password", b.str("new_password"))
            sessions.values.removeAll { it == user["id"].asLong }
            ok("message" to "Lozinka je promijenjena.")
        }
        "GET /api/notifications" -> ok("settings" to settingsOf(user(ex)))
        "POST /api/notifications" -> {
            val mine = settingsOf(user(ex))
            val b = body(ex)
            for (key in SETTING_KEYS) b[key]?.let { mine.addProperty(key, it.asBoolean) }
            ok("settings" to mine)
        }
        "POST /api/devices/register" -> {
            val user = user(ex)
            val token = body(ex).str("token")
            if (token.isBlank()) error(422, "Nedostaje token uređaja.")
            devices.getOrPut(user["id"].asLong) { mutableSetOf() } += token
            ok()
        }
        "POST /api/devices/unregister" -> {
            devices[user(ex)["id"].asLong]?.remove(body(ex).str("token"))
            ok()
        }
        "GET /api/favorites" -> {
            val user = pro(ex)
            val mine = favorites[user["id"].asLong].orEmpty()
            ok("items" to cards(notices.filter { it.str("uuid") in mine }, user))
        }
        "POST /api/favorites/toggle" -> {
            val user = pro(ex)
            val uuid = body(ex).str("uuid")
            if (notices.none { it.str("uuid") == uuid }) error(404, "Objava ne postoji.")
            val mine = favorites.getOrPut(user["id"].asLong) { mutableSetOf() }
            ok("is_favorite" to (mine.remove(uuid).not() && mine.add(uuid)))
        }
        "GET /api/triggers" -> ok("items" to ownRules(pro(ex)).map(::ruleView))
        "GET /api/hits" -> {
            val user = pro(ex)
            var id = 0L
            val hits = ownRules(user).filter { it["enabled"].asInt != 0 }.flatMap { rule ->
                notices.filter { matchesRule(it, rule) }.map { n ->
                    mapOf(
                        "id" to ++id, "uuid" to n.str("uuid"), "trigger_id" to rule["id"].asLong, "trigger_name" to rule.str("name"),
                        "title" to n.str("title"), "issuer_display" to n.str("issuer"), "source_type" to n.str("source_type"),
                        "hit_reason" to "Pravilo „${rule.str("name")}”", "date_published" to n.str("date_published"),
                        "created_at" to rule.str("created_at"),
                    )
                }
            }
            ok("items" to hits)
        }
        "POST /api/triggers/save" -> {
            val user = pro(ex)
            val b = body(ex)
            if (b.str("name").isBlank()) error(422, "Upiši naziv praćenja.")
            if (RULE_KEYS.all { b.str(it).isBlank() }) error(422, "Praćenje treba barem jedan uvjet.")
            val id = b["id"]?.asLong ?: 0L
            val rule = if (id == 0L) JsonObject().apply {
                addProperty("id", nextTriggerId++); addProperty("user_id", user["id"].asLong)
                addProperty("enabled", 1); addProperty("created_at", "2026-12-01")
                triggers += this
            } else rule(user, id)
            rule.addProperty("name", b.str("name").trim())
            for (key in RULE_KEYS) rule.addProperty(key, b.str(key).trim())
            ok("message" to "Praćenje je spremljeno.")
        }
        "POST /api/triggers/toggle" -> {
            val rule = rule(pro(ex), body(ex)["id"].asLong)
            rule.addProperty("enabled", if (rule["enabled"].asInt == 0) 1 else 0)
            ok()
        }
        "POST /api/triggers/delete" -> {
            triggers.remove(rule(pro(ex), body(ex)["id"].asLong))
            ok()
        }
        "POST /api/triggers/preview" -> {
            val user = pro(ex)
            val b = body(ex)
            if (RULE_KEYS.all { b.str(it).isBlank() }) error(422, "Praćenje treba barem jedan uvjet.")
            ok("items" to cards(notices.filter { matchesRule(it, b) }, user))
        }
        else -> {
            val uuid = path.removePrefix("/api/notices/")
            val notice = notices.firstOrNull { method == "GET" && path.startsWith("/api/notices/") && it.str("uuid") == uuid }
                ?: error(404, "Nije pronađeno.")
            val viewer = runCatching { user(ex) }.getOrNull()
            ok(
                "notice" to card(notice, viewer), "court_name" to notice["court_name"], "notary_name" to notice["notary_name"],
                "institution_name" to notice["institution_name"], "detail" to notice["detail"], "raw" to notice,
                "pdf_url" to notice["pdf_url"],
            )
        }
    }

    private fun settingsOf(user: JsonObject): JsonObject = settings.getOrPut(user["id"].asLong) {
        JsonObject().apply { SETTING_KEYS.forEach { addProperty(it, it != "notify_digest") } }
    }

    private companion object {
        const val PER_PAGE = 10
        val CARD_KEYS = listOf(
            "uuid", "title", "issuer", "source_type", "source_label", "date_published", "expiration_date", "case_number", "oib",
            "participant_type", "public_url", "source_available",
        )
        val SETTING_KEYS = listOf("push_enabled", "notify_hits", "notify_deadlines", "notify_digest", "email_enabled")
        val RULE_KEYS = listOf("query_text", "oib", "case_number", "source_type")
    }
}

