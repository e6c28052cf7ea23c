// Stand-in for the app's backend (the BoH REST API) and its update-config host, for tests and the
// start command: a small HTTP server on 127.0.0.1 built on the JDK's HttpServer. It answers the
// API under /api/, the update configuration at /approved.config.example/Configuration.json,
// generated images under /images/ and uploaded files under /media/. Bodies are read and written
// with the app's own model classes through Moshi, so the wire shapes are the app's.
package backend

import com.auth0.android.result.Credentials
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

/** The same Moshi setup as the app's. */
val moshi: Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .add(KotlinJsonAdapterFactory())
    .build()

/** One request as received; [subject] is the bearer token's subject, if any. */
class LoggedRequest(val method: String, val path: String, val query: String?, val subject: String?, val body: String)

/** Ends a handler with an HTTP status and an optional JSON body. */
class HttpError(val status: Int, val payload: Any? = null) : RuntimeException("HTTP $status")

/** A handler result to be written with an explicit (generic) type. */
class Typed(val value: Any, val type: Type)

class Reply(val status: Int, val body: ByteArray = ByteArray(0), val contentType: String = "application/json")

/** One multipart part: its form name, file name and bytes. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

/** What a handler sees of a request. */
class Req(
    val state: BackendState,
    val path: String,
    val rawQuery: String?,
    val vars: Map<String, String>,
    val query: Map<String, String>,
    val contentType: String?,
    val body: ByteArray,
    val subject: String?,
    val user: UserRec?,
) {
    /** The signed-in user (authorized routes always have one). */
    val me: UserRec get() = user ?: throw HttpError(401)
    fun int(name: String) = vars[name]?.toIntOrNull() ?: throw HttpError(400)
    fun long(name: String) = vars[name]?.toLongOrNull() ?: throw HttpError(400)
    fun qInt(name: String) = query[name]?.toIntOrNull()
    fun <T> body(type: Class<T>): T = runCatching { moshi.adapter(type).fromJson(String(body)) }.getOrNull() ?: throw HttpError(400)
    /** The signed-in user, who must be the user [userId] the request acts for. */
    fun self(userId: Int): UserRec = me.also { if (it.userId != userId) throw HttpError(403) }

    fun parts(): Map<String, Part> {
        val boundary = contentType?.toMediaTypeOrNull()?.parameter("boundary") ?: throw HttpError(400)
        val result = mutableMapOf<String, Part>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                result[name] = Part(name, fileName, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        return result
    }

    /** A JSON part parsed as a map. */
    fun jsonPart(part: Part?): Map<*, *> =
        part?.let { runCatching { moshi.adapter(Map::class.java).fromJson(String(it.bytes)) }.getOrNull() } ?: throw HttpError(400)

    /** This request's URL with another page number. */
    fun pageUrl(page: Int): String {
        val others = rawQuery?.split('&')?.filter { it.isNotEmpty() && !it.startsWith("page=") } ?: emptyList()
        return "${state.rootUrl}${path.removePrefix("/")}?" + (others + "page=$page").joinToString("&")
    }
}

/** An API route: method, path pattern relative to /api/ ({name} matches one segment), and whether a known user must sign it. */
class Route(val method: String, pattern: String, val authorized: Boolean, val handle: Req.() -> Any?) {
    private val segments = pattern.split('/')

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val vars = mutableMapOf<String, String>()
        for ((pattern, value) in segments.zip(path)) {
            if (pattern.startsWith("{")) vars[pattern.trim('{', '}')] = value
            else if (!pattern.equals(value, ignoreCase = true)) return null
        }
        return vars
    }
}

/**
 * The running stand-in. [start] it (port 0 picks a free one), point the app at [apiBaseUrl] and
 * [updateBaseUrl] (system properties boh.api_base_url / boh.update_base_url), read or change
 * [state], check [requests], and [stop] it.
 */
class BackendStub private constructor(private val server: HttpServer, private val pool: ExecutorService, val state: BackendState) {
    val port: Int get() = server.address.port
    val apiBaseUrl: String get() = "${state.rootUrl}api/"
    val updateBaseUrl: String get() = state.rootUrl
    val requests: MutableList<LoggedRequest> = CopyOnWriteArrayList()
    /** API requests answered with a server error, as "METHOD path" below /api/ (e.g. "GET News/Categories"), for the app's error paths. */
    val failing: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val body = exchange.requestBody.readBytes()
        val token = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val subject = token?.takeIf { it.isNotBlank() }?.let { Credentials.subjectOf(it) }
        requests += LoggedRequest(method, path, exchange.requestURI.rawQuery, subject, String(body))
        val reply = try {
            synchronized(state) { dispatch(exchange, method, path, body, subject) }
        } catch (e: HttpError) {
            Reply(e.status, e.payload?.let { json(it) } ?: ByteArray(0))
        } catch (e: Exception) {
            Reply(500, (e.toString()).toByteArray(), "text/plain")
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun dispatch(exchange: HttpExchange, method: String, path: String, body: ByteArray, subject: String?): Reply {
        when {
            path == "/approved.config.example/Configuration.json" && method == "GET" -> return Reply(200, json(state.config))
            path.startsWith("/images/") -> return Reply(200, png(path), "image/png")
            path.startsWith("/media/") -> {
                val media = state.media[path.substringAfterLast('/').toLongOrNull()] ?: throw HttpError(404)
                return Reply(200, media.bytes, media.contentType)
            }
            !path.startsWith("/api/") -> throw HttpError(404)
            "$method ${path.removePrefix("/api/")}" in failing -> throw HttpError(500)
        }
        val segments = path.removePrefix("/api/").split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
        val (route, vars) = routes.firstNotNullOfOrNull { r -> r.match(method, segments)?.let { r to it } } ?: throw HttpError(404)
        val user = subject?.let { s -> state.users.firstOrNull { it.subject == s } }
        if (route.authorized && user == null) throw HttpError(401)
        val query = exchange.requestURI.rawQuery?.split('&')?.filter { '=' in it }?.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8)
        } ?: emptyMap()
        val req = Req(state, path, exchange.requestURI.rawQuery, vars, query, exchange.requestHeaders.getFirst("Content-Type"), body, subject, user)
        return when (val result = route.handle(req)) {
            null, Unit -> Reply(200)
            is Reply -> result
            else -> Reply(200, json(result))
        }
    }

    companion object {
        fun json(value: Any): ByteArray = when (value) {
            is Typed -> moshi.adapter<Any>(value.type).toJson(value.value)
            else -> moshi.adapter(Any::class.java).toJson(value)
        }.toByteArray()

        /** A small solid-colour PNG whose colour follows its name, for seed image URLs. */
        private fun png(name: String): ByteArray {
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color((name.hashCode() and 0x7F7F7F) + 0x404040); fillRect(0, 0, 96, 96); dispose() }
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** Starts the stand-in on 127.0.0.1:[port] (0 = a free port), seeded from /backend/seed.json. */
        fun start(port: Int = 0): BackendStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val root = "http://127.0.0.1:${server.address.port}/"
            val text = BackendStub::class.java.getResourceAsStream("/backend/seed.json")?.use { String(it.readBytes()) }
                ?: error("/backend/seed.json is not on the class path")
            val seed = moshi.adapter(Seed::class.java).fromJson(text.replace("{stub}/", root)) ?: error("empty seed")
            val pool = Executors.newCachedThreadPool { Thread(it, "backend-stub").apply { isDaemon = true } }
            val stub = BackendStub(server, pool, BackendState(seed, root))
            server.executor = pool
            server.createContext("/") { stub.handle(it) }
            server.start()
            return stub
        }

        /** Runs the stand-in alone: `backend.BackendStub [port]` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in: API ${stub.apiBaseUrl}, update config ${stub.updateBaseUrl}")
            Thread.currentThread().join()
        }
    }
}
