/*
 * Shared phase, an attribute key named HttpRedirect, and one event definition instance, all
 * static.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class PluginDefaults {
    public static final PluginPhase phase = new PluginPhase(4);
    public static final AttributeKey pluginKey = new AttributeKey("HttpRedirect");
    public static final io.ktor.events.EventDefinition pluginConfig = new io.ktor.events.EventDefinition();
}
