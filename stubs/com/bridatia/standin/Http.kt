// Stand-in for the app's servers (see StandInBackend): request and response helpers shared by the
// stand-in's routes (okhttp3 mockwebserver Dispatcher), and a tiny PNG maker for placeholder images.
package com.bridatia.standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal val GSON = Gson()

/** Thrown by a route: answered as [code] with [message] as the plain-text body. */
internal class HttpError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(code: Int, message: String): Nothing = throw HttpError(code, message)

/** One request as the routes see it. */
internal class Call(val request: RecordedRequest) {
    val method: String = request.method ?: "GET"
    val url: HttpUrl = request.requestUrl ?: fail(400, "bad request line")
    val path: String = url.encodedPath
    /** The Host header without its port, lower case. */
    val host: String = (request.getHeader("Host") ?: "").substringBefore(':').lowercase()
    val bodyText: String by lazy { request.body.clone().readUtf8() }

    /** The body as a JSON object, or an empty one when it is none. */
    val json: JsonObject by lazy {
        try {
            JsonParser.parseString(bodyText).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: RuntimeException) {
            JsonObject()
        }
    }

    fun query(name: String): String? = url.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)

    /** A string member of the JSON body (numbers and booleans as text), null when absent. */
    fun str(key: String, from: JsonObject = json): String? = from.get(key).text()
}

internal fun JsonElement?.text(): String? = when {
    this == null || isJsonNull -> null
    isJsonPrimitive -> asString
    else -> toString()
}

internal fun json(body: Any?, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body))

internal fun text(body: String, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body)

internal fun empty(code: Int = 200): MockResponse = MockResponse().setResponseCode(code)

internal fun png(bytes: ByteArray): MockResponse = MockResponse().setResponseCode(200)
    .setHeader("Content-Type", "image/png").setBody(Buffer().write(bytes))

/**
 * A mockwebserver Dispatcher running [handle] for each request: HttpError becomes its status and
 * text, any other failure a 500. [onRequest] runs first (the backend drops the recorded request).
 */
internal class Routes(
    private val onRequest: () -> Unit,
    private val handle: (Call) -> MockResponse,
) : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        onRequest()
        return try {
            handle(Call(request))
        } catch (e: HttpError) {
            text(e.message ?: "", e.code)
        } catch (e: RuntimeException) {
            text("stand-in backend failed: $e", 500)
        }
    }
}

/** A width x height PNG of one colour (0xRRGGBB): the placeholder art the showcase links to. */
internal fun solidPng(rgb: Int, width: Int = 64, height: Int = 64): ByteArray {
    val raw = ByteArrayOutputStream()
    repeat(height) {
        raw.write(0) // filter: none
        repeat(width) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
    }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val packed = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer))
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        out.write(int(data.size)); out.write(typeBytes); out.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        out.write(int(crc.value.toInt()))
    }
    val header = ByteArrayOutputStream().apply {
        write(byteArrayOf(0, 0, (width ushr 8).toByte(), width.toByte(), 0, 0, (height ushr 8).toByte(), height.toByte()))
        write(byteArrayOf(8, 2, 0, 0, 0)) // 8 bits, RGB
    }
    chunk("IHDR", header.toByteArray())
    chunk("IDAT", packed.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
