package app.http.plugins;

import a9.AttributeKey;

public final class DefaultRequestPlugin {
    public static final PluginPhase phase = new PluginPhase(1);
    public static final AttributeKey key = new AttributeKey("DefaultRequest");
    /**
     * Fixed at construction and cannot be reassigned.
     */
    public final Z9.b_2 config;
    public DefaultRequestPlugin(Z9.b_2 config) {
        super();
        this.config = config;
    }
}
