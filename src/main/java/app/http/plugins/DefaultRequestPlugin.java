/*
 * Pairs a shared phase and DefaultRequest attribute key with a per-instance configuration function
 * stored exactly as passed, null included.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class DefaultRequestPlugin {
    public static final PluginPhase phase = new PluginPhase(1);
    public static final AttributeKey key = new AttributeKey("DefaultRequest");
    public final kotlin.jvm.functions.Function1 config;
    public DefaultRequestPlugin(kotlin.jvm.functions.Function1 config) {
        super();
        this.config = config;
    }
}
