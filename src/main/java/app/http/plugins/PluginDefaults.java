package app.http.plugins;

import a9.AttributeKey;

public final class PluginDefaults {
    /**
     * Each plugin class here uses a different phase number; this one is 4.
     */
    public static final PluginPhase phase = new PluginPhase(4);
    public static final AttributeKey pluginKey = new AttributeKey("HttpRedirect");
    public static final V5.e_2 pluginConfig = new V5.e_2();
}
