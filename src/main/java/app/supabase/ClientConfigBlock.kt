package app.supabase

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
            val httpClientFeatureImpl = arg as L8.e_2
            // The header branch runs on the builder from a() first, so both headers are set before
            // the port.
            ClientConfigBlock(supabaseClientConfig, 2).invoke(httpClientFeatureImpl.a())
            // This overwrites any port set earlier.
            httpClientFeatureImpl.b.c = 443
            Unit
        }

        1 -> {
            val timeoutConfig = arg as L8.K
            val timeoutMillis = supabaseClientConfig.timeoutMillis
            L8.K.a(timeoutMillis)
            timeoutConfig.a = timeoutMillis
            Unit
        }

        else -> {
            val httpRequestBuilder: a9.o_2 = arg as V8.p_2
            val apiKey = supabaseClientConfig.apiKey
            // The apikey header is omitted when this check fails.
            if (!qb.e_2.m0(apiKey)) {
                httpRequestBuilder.d("apikey", apiKey)
            }
            // X-Client-Info is added on every call, whatever the key.
            httpRequestBuilder.d("X-Client-Info", "supabase-kt/2.6.1")
            Unit
        }
    }
}
