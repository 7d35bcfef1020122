/*
 * Serves three unrelated uses picked by the constructor, and each method casts connectionSpecs to
 * its own type, so a method called in the wrong mode fails with a cast exception. The JSON methods
 * read from the lexer recursively, read() dispatching to object, array and primitive readers. The
 * TLS method is meant to be called once per connection attempt on the same instance, each call
 * resuming after the spec the previous call chose. The fields change meaning with the mode, as
 * noted on each.
 */
package app.crop

import android.graphics.Bitmap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.invalidTrailingComma
import kotlinx.serialization.json.internal.tokenDescription
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.internal.intersect
import java.net.UnknownServiceException
import java.util.Arrays
import java.util.LinkedHashMap
import javax.net.ssl.SSLSocket

/**
 * These token codes are compared with what the lexer's peekNextToken and consumeNextToken return,
 * so they must match the lexer's own codes.
 */
private const val TC_OTHER: Byte = 0
private const val TC_STRING: Byte = 1
private const val TC_COMMA: Byte = 4
private const val TC_COLON: Byte = 5
private const val TC_BEGIN_OBJ: Byte = 6
private const val TC_END_OBJ: Byte = 7
private const val TC_BEGIN_LIST: Byte = 8
private const val TC_END_LIST: Byte = 9

/**
 * Depending on the constructor, selects connection specs for TLS sockets, reads JSON element
 * trees from a lexer, or holds a bitmap with an int and two flags.
 */
class ConnectionSpecSelector {
    @JvmField
    val connectionSpecs: Any?

    @JvmField
    var isFallbackPossible: Boolean = false

    /**
     * isFallback means allowTrailingComma while parsing, and in TLS mode it makes the socket also
     * offer TLS_FALLBACK_SCSV; the field above means lenient string reading while parsing, and in
     * TLS mode whether a later spec still fits the socket.
     */
    @JvmField
    var isFallback: Boolean = false

    /**
     * In read() this counts object nesting depth, rising before an object is read and falling
     * after it; in TLS mode it is the index where the next search starts.
     */
    @JvmField
    var nextSpecIndex: Int = 0

    constructor(configuration: JsonConfiguration, lexer: AbstractJsonLexer) {
        connectionSpecs = lexer
        isFallbackPossible = configuration.isLenient
        isFallback = configuration.allowTrailingComma
    }

    constructor(connectionSpecs: List<ConnectionSpec>) {
        this.connectionSpecs = connectionSpecs
    }

    constructor(bitmap: Bitmap?, nextSpecIndex: Int, isFallbackPossible: Boolean, isFallback: Boolean) {
        connectionSpecs = bitmap
        this.nextSpecIndex = nextSpecIndex
        this.isFallbackPossible = isFallbackPossible
        this.isFallback = isFallback
    }

    private suspend fun DeepRecursiveScope<Unit, JsonElement>.readObject(): JsonObject =
        readObjectImpl { callRecursive(Unit) }

    /**
     * Reads one object, with reader supplying each value so the same loop serves plain recursion
     * and the deep-recursive path. A repeated key overwrites the earlier value but keeps the first
     * key's position, e.g. {"a":1,"b":2,"a":3} gives a=3, b=2.
     */
    private inline fun readObjectImpl(reader: () -> JsonElement): JsonObject {
        val lexer = connectionSpecs as AbstractJsonLexer
        var lastToken = lexer.consumeNextToken(TC_BEGIN_OBJ)
        if (lexer.peekNextToken() == TC_COMMA) {
            lexer.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (lexer.canConsumeValue()) {
            val key = if (isFallbackPossible) lexer.consumeStringLenient() else lexer.consumeString()
            lexer.consumeNextToken(TC_COLON)
            result[key] = reader()
            lastToken = lexer.consumeNextToken()
            if (lastToken == TC_COMMA) {
                continue
            }
            if (lastToken != TC_END_OBJ) {
                lexer.fail("Expected end of the object or comma")
            }
            break
        }
        // lastToken still being the opening brace means the loop never ran, as in {}, so the
        // closing brace is consumed here; a comma means input like {"a":1,}, which is accepted
        // only with isFallback.
        if (lastToken == TC_BEGIN_OBJ) {
            lexer.consumeNextToken(TC_END_OBJ)
        } else if (lastToken == TC_COMMA) {
            if (!isFallback) {
                lexer.invalidTrailingComma("object")
            }
            lexer.consumeNextToken(TC_END_OBJ)
        }
        return JsonObject(result)
    }

    /**
     * Configures the supplied [SSLSocket] with the next compatible connection spec. This returns a
     * [ConnectionSpec] to use for the upcoming [TLS handshake][SSLSocket.startHandshake].
     *
     * @throws UnknownServiceException if the socket does not support any of the remaining TLS modes.
     */
    @Throws(UnknownServiceException::class)
    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec? {
        @Suppress("UNCHECKED_CAST")
        val specs = connectionSpecs as List<ConnectionSpec>
        var tlsConfiguration: ConnectionSpec? = null

        // Stores the index after the first compatible spec so a retry skips specs already tried;
        // e.g. with specs [A, B, C] where A fits, nextSpecIndex becomes 1.
        for (i in nextSpecIndex until specs.size) {
            val connectionSpec = specs[i]
            if (connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec
                nextSpecIndex = i + 1
                break
            }
        }

        if (tlsConfiguration == null) {
            throw UnknownServiceException(
                "Unable to find acceptable protocols. isFallback=" + isFallback
                        + ", modes=" + specs
                        + ", supported protocols="
                        + Arrays.toString(sslSocket.enabledProtocols!!)
            )
        }

        // A fallback is possible if any later spec is compatible with this socket too.
        var fallbackPossible = false
        for (i in nextSpecIndex until specs.size) {
            if (specs[i].isCompatible(sslSocket)) {
                fallbackPossible = true
                break
            }
        }
        isFallbackPossible = fallbackPossible

        val cipherSuitesAsString = tlsConfiguration.cipherSuitesAsString
        // A null list in the spec means no restriction, so all enabled suites stay; otherwise only
        // enabled suites also named by the spec remain, matched with ORDER_BY_NAME. TLS versions
        // below follow the same rule.
        var cipherSuitesIntersection: Array<String> = if (cipherSuitesAsString != null) {
            sslSocket.enabledCipherSuites.intersect(cipherSuitesAsString, CipherSuite.ORDER_BY_NAME)
        } else {
            sslSocket.enabledCipherSuites
        }
        val tlsVersionsAsString = tlsConfiguration.tlsVersionsAsString
        val tlsVersionsIntersection: Array<String> = if (tlsVersionsAsString != null) {
            sslSocket.enabledProtocols.intersect(tlsVersionsAsString, naturalOrder())
        } else {
            sslSocket.enabledProtocols
        }

        val supportedCipherSuites: Array<String> = sslSocket.supportedCipherSuites
        // Searches the supported suites rather than the enabled ones, so the signalling suite can
        // be added even when it is not enabled; -1 means the socket lacks it.
        var indexOfFallbackScsv = -1
        for (i in supportedCipherSuites.indices) {
            if (CipherSuite.ORDER_BY_NAME.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                indexOfFallbackScsv = i
                break
            }
        }
        // Example: on a fallback attempt [A, B] becomes [A, B, TLS_FALLBACK_SCSV].
        if (isFallback && indexOfFallbackScsv != -1) {
            val fallbackScsv = supportedCipherSuites[indexOfFallbackScsv]
            @Suppress("UNCHECKED_CAST")
            cipherSuitesIntersection =
                cipherSuitesIntersection.copyOf(cipherSuitesIntersection.size + 1) as Array<String>
            cipherSuitesIntersection[cipherSuitesIntersection.size - 1] = fallbackScsv
        }

        // The socket's protocols and suites are overwritten only when the built spec has them, and
        // the method returns the chosen spec rather than this narrowed one.
        val specToApply = ConnectionSpec.Builder(tlsConfiguration)
            .cipherSuites(*cipherSuitesIntersection)
            .tlsVersions(*tlsVersionsIntersection)
            .build()
        if (specToApply.tlsVersions != null) {
            sslSocket.enabledProtocols = specToApply.tlsVersionsAsString
        }
        if (specToApply.cipherSuites != null) {
            sslSocket.enabledCipherSuites = specToApply.cipherSuitesAsString
        }
        return tlsConfiguration
    }

    fun read(): JsonElement {
        val lexer = connectionSpecs as AbstractJsonLexer
        val token = lexer.peekNextToken()
        val result: JsonElement
        if (token == TC_STRING) {
            result = readValue(true)
        } else if (token == TC_OTHER) {
            result = readValue(false)
        } else if (token == TC_BEGIN_OBJ) {
            // Deeply nested objects are read with a DeepRecursiveFunction instead of the call stack.
            result = if (++nextSpecIndex != 200) {
                readObjectImpl { read() }
            } else {
                DeepRecursiveFunction<Unit, JsonElement> { readObject() }.invoke(Unit)
            }
            nextSpecIndex--
        } else if (token == TC_BEGIN_LIST) {
            result = readArray()
        } else {
            lexer.fail("Cannot read Json element because of unexpected " + tokenDescription(token))
        }
        return result
    }

    fun readArray(): JsonArray {
        val lexer = connectionSpecs as AbstractJsonLexer
        // The first token consumed is the opening bracket; for an empty array like [] lastToken
        // stays the bracket, so the closing bracket is consumed after the loop.
        var lastToken = lexer.consumeNextToken()
        if (lexer.peekNextToken() == TC_COMMA) {
            lexer.fail("Unexpected leading comma")
        }
        val result = ArrayList<JsonElement>()
        while (lexer.canConsumeValue()) {
            result.add(read())
            lastToken = lexer.consumeNextToken()
            if (lastToken != TC_COMMA) {
                val position = lexer.currentPosition
                if (lastToken != TC_END_LIST) {
                    lexer.fail("Expected end of the array or comma", position)
                }
            }
        }
        if (lastToken == TC_BEGIN_LIST) {
            lexer.consumeNextToken(TC_END_LIST)
        } else if (lastToken == TC_COMMA) {
            if (!isFallback) {
                lexer.invalidTrailingComma("array")
            }
            lexer.consumeNextToken(TC_END_LIST)
        }
        return JsonArray(result)
    }

    /**
     * Quoted strings are read strictly unless the lexer is lenient; a bare null becomes JsonNull,
     * while a quoted "null" stays a string literal and bare words like true or 12 become
     * non-string literals.
     */
    fun readValue(isString: Boolean): JsonPrimitive {
        val lexer = connectionSpecs as AbstractJsonLexer
        val string = if (!isFallbackPossible && isString) {
            lexer.consumeString()
        } else {
            lexer.consumeStringLenient()
        }
        if (!isString && string == "null") {
            return JsonNull
        }
        return JsonLiteral(string, isString)
    }
}
