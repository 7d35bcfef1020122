package converters

import com.google.gson.Gson
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.CategoryDTO
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlin.coroutines.cancellation.CancellationException

/**
 * The CallTheme table's type converters (category as Gson JSON, contact ids as "1,2,3") and the
 * categories of the backend's "categories" table.
 */
class GsonConverters(private val client: SupabaseClient? = null) {
    val gson = Gson()

    fun toCategory(value: String): Category = gson.fromJson(value, Category::class.java)

    /** All categories, or those under [parentId]; an empty list when the query fails. */
    suspend fun getCategories(parentId: Long?): List<Category> {
        return try {
            client!!.from(CategoryDTO.TABLE_NAME).select {
                if (parentId != null) filter { eq("parentId", parentId) }
            }.decodeList<CategoryDTO>().map { it.toCategory() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    companion object {
        @JvmStatic
        fun toContactList(value: String): List<Int> =
            if (value.isEmpty()) emptyList() else value.split(",").map { it.trim().toInt() }
    }
}
