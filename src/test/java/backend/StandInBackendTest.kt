package backend

import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StandInBackendTest {
    // The keys that the app's ThemeDTO requires, with the embedded rows as objects.
    @Serializable
    data class ThemeRow(
        val id: Long,
        val primaryUrl: String,
        val createdAt: String,
        val tags: String = "",
        val isPremium: Boolean,
        @SerialName("categories") val category: Ref?,
        val button: Ref? = null,
        val avatar: Ref? = null,
    )

    @Serializable
    data class Ref(val id: Long, val name: String? = null)

    @Test
    fun postgrestSelectAppliesFilterOrderLimitAndEmbeds() = runBlocking {
        val backend = StandInBackend().start()
        try {
            val client = createSupabaseClient(backend.baseUrl, backend.apiKey) { install(Postgrest) }
            val rows = client.from("themes").select(Columns.raw("*, categories(*), button(*), avatar(*)")) {
                filter {
                    isIn("category", listOf(1, 2))
                    or {
                        ilike("tags", "%LIVE%")
                        eq("isPremium", true)
                    }
                }
                order("createdAt", Order.DESCENDING)
                limit(2)
            }.decodeList<ThemeRow>()

            // Themes 1, 2 and 3 pass the filter (4-6 do not); newest first, two of them.
            assertEquals(listOf(3L, 2L), rows.map { it.id })
            assertEquals("Love", rows[0].category?.name)
            assertEquals(1L, rows[0].button?.id)
            assertNull(rows[1].avatar)
            val video = URL(rows[0].primaryUrl).readBytes()
            assertTrue(rows[0].primaryUrl.startsWith(backend.baseUrl) && video.size > 100)
        } finally {
            backend.stop()
        }
    }
}
