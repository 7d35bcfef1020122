/*
 * Holds a plugin phase and the attribute key named RequestLifecycle.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class RequestLifecyclePlugin {
    public static final PluginPhase phase = new PluginPhase(5);
    public static final AttributeKey key = new AttributeKey("RequestLifecycle");

}
