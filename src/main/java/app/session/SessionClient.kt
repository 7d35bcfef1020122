package app.session

import io.ktor.client.request.HttpRequestBuilder

/**
 * The authenticated API of the auth plugin as its request branch (MultiActionLambda 4) sees it:
 * the client's own request config, run on each request after the bearer header and the caller's
 * builder. (supabase-kt's AuthenticatedSupabaseApi keeps this config private.)
 */
class SessionClient(val requestConfig: ((HttpRequestBuilder) -> Unit)?)
