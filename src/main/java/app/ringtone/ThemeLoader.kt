/*
 * Serves theme lists from the "themes" table in three ways, each passing its own filter to
 * queryThemes and returning an empty list on any exception. Before each select, queryThemes
 * refreshes the buttons and runs the data source's fetchAll. It then fetches themes with their
 * category, button and avatar rows embedded.
 */
package app.ringtone

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.data.model.ThemeDTO
import app.util.AppPreferences
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.PostgrestRequestBuilder
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads themes from the Supabase "themes" table. A premium theme that has already
 * been purchased is returned as not premium.
 */
class ThemeLoader(
    private val client: SupabaseClient,
    private val buttonLoader: ButtonLoader,
    private val themeTable: ThemeDataSource,
) : ThemeRepositoryImpl {

    // ── Public API ────────────────────────────────────────────────────────────

    override suspend fun fetchAllThemes(): List<Theme> {
        return try {
            queryThemes { filter { neq("is_hidden", true) } }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun fetchThemesByCategory(category: Category): List<Theme> {
        return try {
            // The category filter is built by CategoryAction, called on this request builder.
            queryThemes { CategoryAction(category, 0).invoke(this) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun fetchFilteredThemes(categories: List<Category>, searchQuery: String): List<Theme> {
        return try {
            queryThemes {
                filter {
                    // A theme must have one of the given category ids and a name containing
                    // searchQuery in any letter case; an empty query gives the pattern %%, which
                    // matches every name.
                    isIn("category", categories.map { it.id })
                    ilike("name", "%$searchQuery%")
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    // ── Core fetch + filtering ────────────────────────────────────────────────

    suspend fun queryThemes(builder: PostgrestRequestBuilder.() -> Unit): List<Theme> {
        // Failures here are left to the callers
        buttonLoader.fetchButtons()
        // These calls run outside the try below, so their exceptions reach the caller's catch.
        themeTable.fetchAll()
        return try {
            val result = client.from("themes").select(Columns.raw("*,categories(*),button(*),avatar(*)")) { builder() }
            Timber.d(result.data)
            result.decodeList<ThemeDTO>().map { dto ->
                val theme = dto.toTheme()
                val showPremium =
                    theme.isPremium && theme.id !in AppPreferences.getUnlockedThemeIdsList()
                theme.copy(isPremium = showPremium)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown here instead of becoming an empty list.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
