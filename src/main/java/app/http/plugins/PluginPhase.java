package app.http.plugins;

/**
 * The plugin companion that a client plugin's kind picks (0 body progress, 1 default request,
 * 4 redirect, 5 request lifecycle, 6 send).
 */
public final class PluginPhase {
    public final int kind;

    public PluginPhase(int kind) {
        this.kind = kind;
    }
}
