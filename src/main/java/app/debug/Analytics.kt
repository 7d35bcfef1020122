package app.debug

import com.norletor.privarix.data.model.Tag
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

/** The tag suggestions of the home feed, from the backend's "tags" table. */
class Analytics(private val client: SupabaseClient) {

    /** Every tag; an empty list when the query fails. */
    suspend fun fetchCollections(): List<Tag> = try {
        client.from("tags").select().decodeList<Tag>()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
