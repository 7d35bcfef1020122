/*
 * Outgoing Ktor body that encodes its text once, at construction, in the content type's charset
 * and serves those bytes.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.http.content.OutgoingContent.ByteArrayContent
import io.ktor.utils.io.charsets.encodeToByteArray

public class TextContent(private val text: String, override val contentType: ContentType) : ByteArrayContent() {
    private val bytes: ByteArray

    init {
        // A content type with no charset parameter falls back to UTF-8.
        val charset = contentType.charset() ?: Charsets.UTF_8
        bytes =  if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            val encoder = charset.newEncoder()
            encoder.encodeToByteArray(text, 0, text.length)
        }
    }

    /**
     * Counts encoded bytes, not characters: "é" in UTF-8 gives 2.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    /**
     * Shows at most the first 30 characters.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
