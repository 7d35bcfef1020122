/*
 * Minimal HttpMessageBuilder owning fresh headers, a URL builder and attributes for each instance.
 */
package app.http.plugins;

public final class HttpClientFeatureImpl implements io.ktor.http.HttpMessageBuilder {
    public final io.ktor.http.HeadersBuilder requestPipeline = new io.ktor.http.HeadersBuilder();
    public final io.ktor.http.URLBuilder responsePipeline = new io.ktor.http.URLBuilder();
    public final io.ktor.util.Attributes attributes = io.ktor.util.AttributesJvmKt.Attributes(false);

    public HttpClientFeatureImpl() {
    }

    @Override
    public final io.ktor.http.HeadersBuilder getHeaders() {
        // Returns the HeadersBuilder kept in requestPipeline, so header edits made through
        // getHeaders land in that field.
        return this.requestPipeline;
    }
}
