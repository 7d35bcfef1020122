/*
 * Sends a request for the given path through the Postgrest instance's f member and returns what
 * the final helper derives from the response.
 */
package app.privarix.rest

import io.github.jan.supabase.postgrest.PostgrestImpl

data object RestRequestExecutor {

    suspend fun a(postgrest: PostgrestImpl, path: String, request: X6.g_2): Any? {
        val requestBuilder = L3.n_2(request, 11)
        val api = postgrest.f
        val response = api.R(api.d(path), requestBuilder)
        return M2.a_2.d(response, postgrest)
    }
}
