package app.debug

import com.norletor.privarix.data.model.Tag
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

/** The tags that the search screen offers as chips, from the backend's "tags" table. */
class DebugLogger(private val client: SupabaseClient) {

    /** Every tag; an empty list when the query fails. */
    suspend fun fetchTags(): List<Tag> = try {
        client.from("tags").select().decodeList<Tag>()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
