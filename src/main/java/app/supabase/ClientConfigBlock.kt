package app.supabase

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.http.HeadersBuilder

/**
 * Configuration block whose work is selected by [kind]:
 * - 0 — applies the header block (kind 2) and sets the port to 443
 * - 1 — validates and sets the timeout from [supabaseClientConfig]
 * - otherwise — adds the `apikey` header when the key is not blank, plus the `X-Client-Info` header
 */
class ClientConfigBlock(
    private val supabaseClientConfig: SupabaseClientConfig,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1, including the 2 used below, runs the header branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val httpClientFeatureImpl = arg as DefaultRequest.DefaultRequestBuilder
            // The header branch runs on the builder's headers first, so both headers are set before
            // the port.
            ClientConfigBlock(supabaseClientConfig, 2).invoke(httpClientFeatureImpl.headers)
            // This overwrites any port set earlier.
            httpClientFeatureImpl.port = 443
            Unit
        }

        1 -> {
            val timeoutConfig = arg as HttpTimeout.HttpTimeoutCapabilityConfiguration
            val timeoutMillis = supabaseClientConfig.timeoutMillis
            // The setter checks that the value is positive.
            timeoutConfig.requestTimeoutMillis = timeoutMillis
            Unit
        }

        else -> {
            val httpRequestBuilder = arg as HeadersBuilder
            val apiKey = supabaseClientConfig.apiKey
            // The apikey header is omitted when this check fails.
            if (!apiKey.isBlank()) {
                httpRequestBuilder.append("apikey", apiKey)
            }
            // X-Client-Info is added on every call, whatever the key.
            httpRequestBuilder.append("X-Client-Info", "supabase-kt/2.6.1")
            Unit
        }
    }
}
