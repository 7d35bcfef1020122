package app.http.plugins;

public final class ByteArrayContent extends W8.c_2 {
    public final V8.f_2 contentType;
    public final long contentLength;
    public final Object bytes;

    public ByteArrayContent(V8.f_2 contentType, Object bytes) {
        super();
        this.bytes = bytes;

        // A null content type falls back to a default.
        this.contentType = (contentType== null) ? V8.d_2.b : contentType;
        // The cast throws ClassCastException unless bytes is a byte array. The length is fixed
        // here.
        this.contentLength = ((byte[])bytes).length;
    }

    @Override
    public final byte[] d() {
        return (byte[])this.bytes;
    }

    @Override
    public final Long a() {
        return this.contentLength;
    }

    @Override
    public final V8.f_2 b() {
        return this.contentType;
    }
}
