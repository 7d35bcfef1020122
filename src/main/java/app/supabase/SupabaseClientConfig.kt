package app.supabase

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout

/**
 * The HTTP setup that the backend client applies to its ktor client: the key and client headers,
 * port 443 and the request timeout (ClientConfigBlock), then the caller's modifiers.
 */
class SupabaseClientConfig(val apiKey: String, val timeoutMillis: Long) {
    fun applyModifiers(config: HttpClientConfig<*>, modifiers: List<*>) {
        config.install(DefaultRequest) { ClientConfigBlock(this@SupabaseClientConfig, 0).invoke(this) }
        config.install(HttpTimeout) { ClientConfigBlock(this@SupabaseClientConfig, 1).invoke(this) }
        @Suppress("UNCHECKED_CAST")
        modifiers.forEach { (it as HttpClientConfig<*>.() -> Unit).invoke(config) }
    }
}
