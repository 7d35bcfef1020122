/*
 * Plugin contract with preparation from a config block, installation on an HttpClient, and an
 * attribute key.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public interface ClientPlugin {
    Object prepare(kotlin.jvm.functions.Function1 block);
    void install(Object feature, io.ktor.client.HttpClient scope);
    AttributeKey getKey();
}
