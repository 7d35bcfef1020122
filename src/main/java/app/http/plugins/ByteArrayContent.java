/*
 * Wraps a byte array as outgoing request content with a fixed length and a content type that
 * defaults to octet-stream when null.
 */
package app.http.plugins;

public final class ByteArrayContent extends io.ktor.http.content.OutgoingContent.ByteArrayContent {
    public final io.ktor.http.ContentType contentType;
    public final long contentLength;
    public final Object bytes;

    public ByteArrayContent(io.ktor.http.ContentType contentType, Object bytes) {
        super();
        this.bytes = bytes;

        this.contentType = (contentType== null) ? io.ktor.http.ContentType.Application.INSTANCE.getOctetStream() : contentType;
        // The length is read once here; bytes must be a byte[], or the cast throws
        // ClassCastException, and null throws NullPointerException.
        this.contentLength = ((byte[])bytes).length;
    }

    @Override
    public final byte[] bytes() {
        return (byte[])this.bytes;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final io.ktor.http.ContentType getContentType() {
        return this.contentType;
    }
}
