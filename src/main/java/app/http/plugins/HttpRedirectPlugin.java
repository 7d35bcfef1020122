/*
 * Holds a set of the GET and HEAD methods, a logger named for HttpRedirect, and a status test for
 * redirect codes.
 */
package app.http.plugins;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.HttpStatusCode;
import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class HttpRedirectPlugin {
    public static final Set redirectMethods = SetsKt.setOf(new HttpMethod[]{HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead()});
    public static final org.slf4j.Logger key = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");

    /**
     * Returns true only for 301, 302, 303, 307 and 308; for example, 304 Not Modified or 200 give
     * false, and a null status throws NullPointerException.
     */
    public static final boolean isRedirectCode(HttpStatusCode statusCode) {
        int code=statusCode.getValue();
        if (code == HttpStatusCode.Companion.getMovedPermanently().getValue() || code == HttpStatusCode.Companion.getFound().getValue() || code == HttpStatusCode.Companion.getTemporaryRedirect().getValue() || code == HttpStatusCode.Companion.getPermanentRedirect().getValue() || code == HttpStatusCode.Companion.getSeeOther().getValue()) {
            return true;
        }
        return false;
    }
}
