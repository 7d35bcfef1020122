/*
 * Shared phase and HttpSend key, plus an interceptor list that starts empty for each instance.
 */
package app.http.plugins;

import java.util.ArrayList;

import io.ktor.util.AttributeKey;

public final class HttpSendPluginConfig {
    public static final PluginPhase phase = new PluginPhase(6);
    public static final AttributeKey key = new AttributeKey("HttpSend");
    public final ArrayList interceptors = new ArrayList();
}
