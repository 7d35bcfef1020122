/*
 * Checks the My Theme tab. A CallTheme saved in the database before launch must appear in the
 * grid, next to a non-empty hot carousel, and tapping it opens the preview with that theme. The
 * main thread's uncaught-exception handler is replaced by one that collects into crashes, so a
 * throw from the screen becomes an assertion rather than ending the run. tearDown restores the old
 * handler and empties the database on a separate thread.
 */
package com.norletor.privarix.presentation.fragment.theme

import com.norletor.privarix.settle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.CallBackgroundItem
import app.util.AppPreferences
import com.airbnb.epoxy.EpoxyViewHolder
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.CallTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My Theme from the bottom navigation shows the applied themes of the database and the hot carousel. */
@RunWith(RobolectricTestRunner::class)
class MyThemeTest {
    /** What the screen's coroutines threw: on a device, a crash. */
    private val crashes = mutableListOf<Throwable>()
    /**
     * Captured when the test object is built, so tearDown can put it back.
     */
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @Before
    fun setUp() {
        TestBackend.use()
        // Installed before the activity starts, so throws during launch are recorded too.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
    }

    /** The database outlives the test: the saved theme must not reach other tests. */
    @After
    fun tearDown() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        // clearAllTables runs on a new thread that is joined, since Room refuses it on the main
        // thread.
        Thread { AppContainer.database.clearAllTables() }.run { start(); join() }
    }

    /**
     * Twenty rounds for the database and backend loads.
     */
    private fun run() = settle(20)

    @Test
    fun showsTheSavedThemeAndTheHotCarouselAndATapOpensThePreview() {
        val saved = CallTheme(id = 4, updatedAt = 1, themeUrl = "http://host/theme_green.png", acceptButtonUrl = "a.json",
            rejectButtonUrl = "r.json", buttonId = 2, avatarUrl = "")
        // Stored before MainActivity is built, so it is present when My Theme loads.
        runBlocking { AppContainer.dao.insert(saved) }
        AppPreferences.pref_isFirstTime = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run()
        activity.findViewById<View>(R.id.myThemeFragment)!!.performClick()
        run()
        // Checked first, so that a crash shows up as itself rather than as a missing view.
        assertEquals(emptyList<Throwable>(), crashes)

        val grid = activity.findViewById<RecyclerView>(R.id.rvThemes)!!
        // Exactly one grid child may carry a CallBackgroundItem whose theme url equals the saved
        // themeUrl.
        val savedView = (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { ((grid.getChildViewHolder(it) as EpoxyViewHolder).model as? CallBackgroundItem)?.theme?.url == saved.themeUrl }
        // The hot carousel holds the backend's hot themes.
        assertTrue(activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount > 0)

        savedView.performClick()
        // A single idle of the main looper runs the navigation.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.preview_fragment, activity.navController.currentDestination?.id)
        // The preview receives the saved theme, compared by its URL.
        assertEquals(saved.themeUrl, (activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("Theme") as CallTheme).themeUrl)
    }
}
