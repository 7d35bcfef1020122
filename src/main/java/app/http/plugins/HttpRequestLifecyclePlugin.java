package app.http.plugins;

public abstract class HttpRequestLifecyclePlugin {
    /**
     * Created once at class load from the qualified plugin name.
     */
    public static final ic.a_2 key = W4.b_2.b("io.ktor.client.plugins.HttpRequestLifecycle");
}
