package app.http.plugins;

import java.util.Set;

public abstract class HttpRedirectPlugin {
    public static final Set redirectMethods = N9.i_2.w0(new V8.w_2[]{V8.w_2.b, V8.w_2.d});
    public static final ic.a_2 key = W4.b_2.b("io.ktor.client.plugins.HttpRedirect");

    /**
     * True only when the code equals one of the five listed statuses. The comparison is by number.
     */
    public static final boolean isRedirectCode(V8.y_2 statusCode) {
        int code=statusCode.a;
        if (code == V8.y_2.d.a || code == V8.y_2.e.a || code == V8.y_2.h.a || code == V8.y_2.i.a || code == V8.y_2.f.a) {
            return true;
        }
        return false;
    }
}
