/*
 * Builds the Room database in memory and checks that a CallTheme, with its nested category and
 * contact list, reads back equal to what was inserted.
 */
package com.norletor.privarix.data.local

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Category
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun insertedCallThemeReadsBackWithCategoryAndContacts() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val theme = CallTheme(
            id = -7, updatedAt = 1234, themeUrl = "https://host/a.mp4", acceptButtonUrl = "accept.json",
            rejectButtonUrl = "reject.json", buttonId = 3, tag = "love", avatarUrl = "",
            category = Category(5, "Love", null, seeMoreMustHave = listOf(8L)), contactList = listOf(11, 12)
        )
        val dao = database.dao()!!
        dao.insert(theme)
        // The same id replaces the row.
        dao.insert(theme.copy(tag = "neon"))

        // getAll must return exactly one theme with tag "neon". A second row, or a kept "love",
        // fails the equality.
        assertEquals(listOf(theme.copy(tag = "neon")), dao.getAll())
        database.close()
    }
}
