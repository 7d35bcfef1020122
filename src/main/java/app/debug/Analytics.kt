package app.debug

import com.norletor.privarix.data.model.Category
import converters.GsonConverters
import io.github.jan.supabase.SupabaseClient

/** The collections of the home feed and its Collection tab: the backend's categories. */
class Analytics(private val client: SupabaseClient) {

    /** Every category; an empty list when the query fails. */
    suspend fun fetchCollections(): List<Category> = GsonConverters(client).getCategories(null)
}
