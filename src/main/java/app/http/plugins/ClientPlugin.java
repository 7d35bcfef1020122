package app.http.plugins;

import a9.AttributeKey;

public interface ClientPlugin {
    Object prepare(Z9.b_2 block);
    /**
     * The feature is an untyped Object, so callers must pass the matching type.
     */
    void install(Object feature, G8.f_2 scope);
    AttributeKey getKey();
}
