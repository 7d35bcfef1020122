package app.http.content

import app.http.ContentType
import charsets.encodeToByteArray

public class TextContent(private val text: String, override val contentType: ContentType) : ByteArrayContent() {
    private val bytes: ByteArray

    init {
        // Falls back to UTF-8 when the content type yields no charset.
        val charset = com.bumptech.glide.c_2.b(contentType) ?: Charsets.UTF_8
        // Encoding happens once here, so the byte array and contentLength never disagree.
        bytes =  if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            val encoder = charset.newEncoder()
            encoder.encodeToByteArray(text, text.length)
        }
    }

    /**
     * Counts bytes, not characters: "é" in UTF-8 gives 2.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun getBytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
