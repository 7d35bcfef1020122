// Stand-in for the app's theme backend (Supabase/PostgREST), for tests and the start. A small HTTP
// server on loopback (127.0.0.1, a free port) that answers the reads the app makes through
// postgrest-kt: GET or HEAD /rest/v1/<table> with select (columns and many-to-one embeds such as
// `*,categories(*),button(*)`), column filters eq/neq/in/like/ilike, or=(...)/and=(...) trees,
// order, limit and offset, from the tables in backend-data.json. Its "foreignKeys" say which column
// of a table names the id of an embedded table's row. It serves the media files that the rows name
// from media/ under /media/<file>; "{{base}}" in the data file becomes this server's base URL.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class StandInBackend(
    private val dir: File = File("stubs/backend"),
    val apiKey: String = "stand-in-anon-key",
) {
    private class QueryError(val status: Int, val code: String, message: String) : Exception(message)

    private var server: HttpServer? = null
    private var tables: Map<String, List<JsonObject>> = emptyMap()
    private var foreignKeys: Map<String, Map<String, String>> = emptyMap()

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): StandInBackend {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server = http
        val data = Json.parseToJsonElement(
            File(dir, "backend-data.json").readText().replace("{{base}}", baseUrl)
        ).jsonObject
        tables = data.getValue("tables").jsonObject.mapValues { (_, rows) -> rows.jsonArray.map { it.jsonObject } }
        foreignKeys = data.getValue("foreignKeys").jsonObject
            .mapValues { (_, keys) -> keys.jsonObject.mapValues { it.value.jsonPrimitive.content } }
        http.createContext("/rest/v1/") { exchange -> answer(exchange) { rest(it) } }
        http.createContext("/media/") { exchange -> answer(exchange) { media(it) } }
        http.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange, handler: (HttpExchange) -> Unit) {
        try {
            handler(exchange)
        } catch (e: QueryError) {
            val body = buildJsonObject {
                put("code", JsonPrimitive(e.code)); put("details", JsonNull); put("hint", JsonNull)
                put("message", JsonPrimitive(e.message))
            }
            send(exchange, e.status, body.toString().toByteArray(), "application/json")
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders["Content-Type"] = listOf(type)
        if (exchange.requestMethod == "HEAD") {
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    private fun media(exchange: HttpExchange) {
        val file = File(dir, "media/" + exchange.requestURI.path.substringAfterLast('/'))
        if (!file.isFile) throw QueryError(404, "404", "no media file ${file.name}")
        val type = when (file.extension) {
            "png" -> "image/png"; "json" -> "application/json"; "wav" -> "audio/wav"; "mp4" -> "video/mp4"
            else -> "application/octet-stream"
        }
        send(exchange, 200, file.readBytes(), type)
    }

    private fun rest(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("apikey") != apiKey) throw QueryError(401, "PGRST301", "Invalid API key")
        // Only reads are served here. PostgREST also takes POST, PATCH and DELETE for writes,
        // which get 405 here.
        if (exchange.requestMethod != "GET" && exchange.requestMethod != "HEAD") {
            throw QueryError(405, "PGRST117", "Unsupported HTTP method: ${exchange.requestMethod}")
        }
        val table = exchange.requestURI.path.removePrefix("/rest/v1/")
        val rows = tables[table] ?: throw QueryError(404, "42P01", "relation \"public.$table\" does not exist")
        val params = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
                URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }
        val conditions = params.filter { it.first !in setOf("select", "order", "limit", "offset") }
            .map { (key, value) -> condition(table, key, value) }
        var matched = rows.filter { row -> conditions.all { it(row) } }
        params.lastOrNull { it.first == "order" }?.let { matched = ordered(table, matched, it.second) }
        val offset = params.lastOrNull { it.first == "offset" }?.second?.toInt() ?: 0
        val limit = params.lastOrNull { it.first == "limit" }?.second?.toInt() ?: Int.MAX_VALUE
        val page = matched.drop(offset).take(limit)
        val select = params.lastOrNull { it.first == "select" }?.second ?: "*"
        val body = JsonArray(page.map { project(table, it, select) }).toString()
        val total = if (exchange.requestHeaders.getFirst("Prefer")?.contains("count=") == true) "${matched.size}" else "*"
        val range = if (page.isEmpty()) "*" else "$offset-${offset + page.size - 1}"
        exchange.responseHeaders["Content-Range"] = listOf("$range/$total")
        send(exchange, 200, body.toByteArray(), "application/json; charset=utf-8")
    }

    private fun checkColumn(table: String, column: String) {
        // A column exists here only if some row of the table has it, so an empty table rejects
        // every column with 42703. PostgREST checks the table's schema instead.
        if (tables.getValue(table).none { column in it }) {
            throw QueryError(400, "42703", "column $table.$column does not exist")
        }
    }

    /** One filter: `<op>.<value>` on a column, or the list of an `or`/`and` tree. */
    private fun condition(table: String, column: String, expression: String): (JsonObject) -> Boolean {
        if (column == "or" || column == "and") {
            val parts = split(expression.removeSurrounding("(", ")")).map { item ->
                val key = item.substringBefore('.').substringBefore('(')
                condition(table, key, if (key == "or" || key == "and") item.removePrefix(key) else item.substringAfter('.'))
            }
            return { row -> if (column == "or") parts.any { it(row) } else parts.all { it(row) } }
        }
        checkColumn(table, column)
        val operator = expression.substringBefore('.')
        val value = expression.substringAfter('.', "")
        // PostgREST has more operators, such as gt, lt, gte, lte, is and the not. prefix. Here
        // every operator but these five ends in 400 PGRST100.
        if (operator !in setOf("eq", "neq", "in", "like", "ilike")) {
            throw QueryError(400, "PGRST100", "unknown operator \"$operator\" in $column=$expression")
        }
        val values = if (operator == "in") split(value.removeSurrounding("(", ")")) else listOf(value)
        val pattern = Regex(
            value.map { if (it == '%' || it == '*') ".*" else if (it == '_') "." else Regex.escape("$it") }.joinToString(""),
            if (operator == "ilike") setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL) else setOf(RegexOption.DOT_MATCHES_ALL)
        )
        return { row ->
            val v = present(row[column])
            when (operator) {
                "neq" -> v != null && !same(v, value)
                "like", "ilike" -> v != null && pattern.matches(v.content)
                else -> values.any { same(v, it) }
            }
        }
    }

    /** A value as SQL sees it: a missing or null value is null, and it matches no comparison. */
    private fun present(value: JsonElement?): JsonPrimitive? = (value as? JsonPrimitive)?.takeIf { it !is JsonNull }

    private fun same(value: JsonElement?, text: String): Boolean {
        val v = present(value) ?: return false
        if (v.isString) return v.content == text
        val number = v.content.toBigDecimalOrNull()
        val other = text.toBigDecimalOrNull()
        return if (number != null && other != null) number.compareTo(other) == 0 else v.content.equals(text, ignoreCase = true)
    }

    /** Splits on the commas that stand outside parentheses. */
    private fun split(text: String): List<String> {
        if (text.isEmpty()) return emptyList()
        val parts = mutableListOf<String>()
        var depth = 0
        var start = 0
        text.forEachIndexed { i, c ->
            when (c) {
                '(' -> depth++
                ')' -> depth--
                ',' -> if (depth == 0) { parts += text.substring(start, i); start = i + 1 }
            }
        }
        return parts + text.substring(start)
    }

    /** `order=<col>.asc|desc[.nullsfirst|.nullslast],...` */
    private fun ordered(table: String, rows: List<JsonObject>, spec: String): List<JsonObject> {
        val comparators = split(spec).map { term ->
            val parts = term.split('.')
            val column = parts[0]
            checkColumn(table, column)
            val descending = "desc" in parts
            val nullsFirst = if ("nullsfirst" in parts) true else if ("nullslast" in parts) false else descending
            Comparator<JsonObject> { a, b ->
                val x = present(a[column])
                val y = present(b[column])
                when {
                    x == null || y == null -> if (x == y) 0 else if ((x == null) == nullsFirst) -1 else 1
                    else -> {
                        val m = x.content.toBigDecimalOrNull()
                        val n = y.content.toBigDecimalOrNull()
                        val order = if (!x.isString && m != null && n != null) m.compareTo(n) else x.content.compareTo(y.content)
                        if (descending) -order else order
                    }
                }
            }
        }
        return rows.sortedWith(comparators.reduce { a, b -> a.thenComparing(b) })
    }

    /** The selected columns of a row; `[alias:]table(columns)` embeds the row its foreign key names, or null. */
    private fun project(table: String, row: JsonObject, select: String): JsonObject = buildJsonObject {
        for (item in split(select)) {
            val open = item.indexOf('(')
            when {
                item == "*" -> row.forEach { (key, value) -> put(key, value) }
                open < 0 -> { checkColumn(table, item); put(item, row[item] ?: JsonNull) }
                else -> {
                    val name = item.substring(0, open)
                    val target = name.substringAfter(':')
                    // Embeds come only from the data file's foreignKeys and give one row matched
                    // by its id column, or null. PostgREST infers relationships from foreign-key
                    // constraints and also embeds one-to-many relations as arrays. Such a relation
                    // has no entry here and fails with PGRST200.
                    val key = foreignKeys[table]?.get(target) ?: throw QueryError(
                        400, "PGRST200", "Could not find a relationship between '$table' and '$target'"
                    )
                    val id = present(row[key])
                    val embedded = if (id == null) null else tables.getValue(target).firstOrNull { same(it["id"], id.content) }
                    put(name.substringBefore(':'), embedded?.let { project(target, it, item.substring(open + 1, item.length - 1)) } ?: JsonNull)
                }
            }
        }
    }
}
