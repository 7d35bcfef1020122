/*
 * Holds a plugin phase instance and the attribute key named BodyProgress.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class BodyProgressPlugin {
    public static final PluginPhase phase = new PluginPhase(0);
    public static final AttributeKey key = new AttributeKey("BodyProgress");
}
