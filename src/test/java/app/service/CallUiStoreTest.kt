/*
 * Checks which saved theme CallUiStore picks for a caller, using an in-memory Room database. A
 * theme with an empty contact list serves everyone, and a theme listing a contact id is returned
 * for that contact.
 */
package app.service

import androidx.room.Room
import com.norletor.privarix.data.local.AppDatabase
import com.norletor.privarix.data.model.CallTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallUiStoreTest {
    /**
     * Builds themes that differ in id, updatedAt and contacts. The URL embeds the id, so no two
     * themes share a themeUrl.
     */
    private fun theme(id: Long, updatedAt: Long, contacts: List<Int>) = CallTheme(
        id = id, updatedAt = updatedAt, themeUrl = "https://host/$id.mp4", acceptButtonUrl = "a.json",
        rejectButtonUrl = "r.json", buttonId = 1, avatarUrl = "", contactList = contacts
    )

    @Test
    fun callerGetsTheirContactsThemeElseTheThemeAppliedToEveryone() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val store = CallUiStore(database.dao()!!)
        // With nothing saved, the store returns null for any caller.
        assertEquals(null, store.loadTheme(12))

        val everyone = theme(1, 10, emptyList())
        val chosen = theme(2, 20, listOf(5, 12))
        store.localUserPreferenceProvider.insert(everyone)
        store.localUserPreferenceProvider.insert(chosen)

        // Caller 12 is in chosen's list [5, 12], so chosen is returned instead of the theme for
        // everyone.
        assertEquals(chosen, store.loadTheme(12))
        // Contact 1 is not contact 12, and a caller without a contact gets the default too.
        assertEquals(everyone, store.loadTheme(1))
        assertEquals(everyone, store.loadTheme(null))
        // Closing the in-memory database discards its data.
        database.close()
    }
}
