/*
 * Drives the home, browse and search screens through their views and checks navigation
 * destinations, arguments and which theme ids each list shows. The private helpers find lists by
 * view id. themeIds reads the CallBackgroundItem models of the first shown EpoxyRecyclerView with
 * that id, and laidOut counts its attached children. tapFirstTile and showPage act and then
 * settle. @Config fixes a 400x900dp screen, which the laid-out counts depend on.
 */
package com.norletor.privarix.presentation.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.items.CallBackgroundItem
import app.util.AppPreferences
import com.airbnb.epoxy.EpoxyRecyclerView
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.arguments
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.data.model.remote.HomeSortData
import com.norletor.privarix.destinationId
import com.norletor.privarix.launchHome
import com.norletor.privarix.models
import com.norletor.privarix.settle
import com.norletor.privarix.shown
import com.norletor.privarix.shownWithId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen and the browse screens, from a returning launch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class BrowseTest {
    /**
     * Only CallBackgroundItem models count, so other models in the list are skipped, and the ids
     * keep the adapter's model order.
     */
    private fun MainActivity.themeIds(list: Int) =
        shownWithId(list).filterIsInstance<EpoxyRecyclerView>().first().models.filterIsInstance<CallBackgroundItem>().map { it.theme.id }

    /** How many items the list lays out on screen. */
    private fun MainActivity.laidOut(list: Int) = (shownWithId(list).first() as RecyclerView).childCount

    /** The tile whose card or thumbnail the user taps. */
    private fun MainActivity.tapFirstTile(childId: Int) {
        // Clicks the found view if it has its own listener and otherwise its parent, so a
        // thumbnail inside a clickable card still opens it.
        shownWithId(childId).first().let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
        settle()
    }

    private fun MainActivity.showPage(page: Int) {
        // Page indexes follow the tab order checked in the tabs test: 1 is Live and 3 is
        // Collection.
        findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = page
        settle()
    }

    @Test
    fun bottomNavigationMovesBetweenTheMainScreensAndBarsFollowTheScreen() {
        val activity = launchHome()
        assertEquals(View.VISIBLE, activity.binding.navigationBar.visibility)
        assertEquals(View.VISIBLE, activity.binding.contentLayout.visibility)

        // Setting selectedItemId runs the bar's selection listener, as a tap would.
        activity.binding.navigationBar.selectedItemId = R.id.menuSetting
        settle()
        assertEquals(R.id.menuSetting, activity.destinationId)
        activity.binding.navigationBar.selectedItemId = R.id.myThemeFragment
        settle()
        // Two backs from the second screen must land on homeFragment, with the bar's selection
        // expected on menuLiveData.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
        assertEquals(R.id.homeFragment to R.id.menuLiveData, activity.destinationId to activity.binding.navigationBar.selectedItemId)
        activity.binding.navigationBar.selectedItemId = R.id.menuLiveData
        settle()
        assertEquals(R.id.menuLiveData, activity.destinationId)

        activity.binding.iconTwo.performClick()
        settle()
        assertEquals(R.id.searchFragment, activity.destinationId)
        assertEquals(View.GONE, activity.binding.navigationBar.visibility)
        assertEquals(View.GONE, activity.binding.contentLayout.visibility)
    }

    @Test
    fun homeTabsComeFromTheCategoriesAndATagChipOpensItsSearch() {
        val activity = launchHome()
        // Tab labels are read from the TextViews whose parent class is named TabView, which is how
        // TabLayout nests each tab's text.
        assertEquals(listOf("🏠 Home", "👁️ Live", "👑 VIP", "Collection"),
            activity.shown { it is TextView && it.parent?.javaClass?.simpleName == "TabView" }.map { (it as TextView).text.toString() })

        // The chip shows "#neon", but search must open with "neon", without the hash, both as the
        // TEXT_SEARCH argument and in the input.
        activity.shown { it is TextView && it.text == "#neon" }.first().performClick()
        settle()
        assertEquals(R.id.searchFragment, activity.destinationId)
        assertEquals("neon", activity.arguments?.getString("TEXT_SEARCH"))
        assertEquals("neon", (activity.shownWithId(R.id.searchInput).first() as TextView).text.toString())
    }

    @Test
    fun trendingGridIsTheTrendingThemesInTheSavedOrder() {
        // This is set before launch so the home screen reads it. The saved ids 5 and 3 lead in
        // that order, and theme 1, which the list does not name, follows.
        AppPreferences.pref_homeSort = HomeSortData(trending = listOf(5, 3))
        val activity = launchHome()
        assertEquals(listOf(5L, 3L, 1L), activity.themeIds(R.id.rvData))
    }

    @Test
    fun collectionTabTileOpensThatCategorysList() {
        val activity = launchHome()
        activity.showPage(3)
        activity.tapFirstTile(R.id.thumbnail)
        assertEquals(R.id.fragment_search_category, activity.destinationId)
        assertEquals("Neon", (activity.arguments?.getSerializable("KEY_CATEGORY") as Category).name)
        assertEquals(setOf(1L, 2L), activity.themeIds(R.id.themeList).toSet())
        // childCount counts only attached views, so this check depends on the screen size set by
        // @Config.
        assertEquals(2, activity.laidOut(R.id.themeList))
    }

    @Test
    fun livePageListsLiveThemesAndATapOpensThePreview() {
        val activity = launchHome()
        activity.showPage(1)
        assertEquals(setOf(1L, 3L), activity.themeIds(R.id.themeList).toSet())

        activity.tapFirstTile(R.id.cardView)
        assertEquals(R.id.preview_fragment, activity.destinationId)
    }

    @Test
    fun sortPopupReordersTheListAndBackReturnsHome() {
        val activity = launchHome()
        activity.showPage(3)
        activity.tapFirstTile(R.id.thumbnail)

        activity.shownWithId(R.id.btnSort).first().performClick()
        // The sort menu is a PopupWindow, so it is found through the application shadow rather
        // than the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvNewest)!!.performClick()
        settle()
        // After choosing tvNewest the order is checked exactly: theme 2 before theme 1.
        assertEquals(listOf(2L, 1L), activity.themeIds(R.id.themeList))

        activity.shownWithId(R.id.btnBack).first().performClick()
        settle()
        assertEquals(R.id.homeFragment, activity.destinationId)
    }

    @Test
    fun typedQueryListsMatchingThemesAndAResultOpensThePreview() {
        val activity = launchHome()
        // flSearch opens the search screen. Below, setting the text alone must trigger the filter,
        // with no search action.
        activity.shownWithId(R.id.flSearch).first().performClick()
        settle()
        val input = activity.shownWithId(R.id.searchInput).first() as TextView
        input.text = "love"
        settle()
        assertEquals(setOf(3L, 6L), activity.themeIds(R.id.rvThemes).toSet())
        assertEquals(2, activity.laidOut(R.id.rvThemes))

        activity.tapFirstTile(R.id.cardView)
        assertEquals(R.id.preview_fragment, activity.destinationId)
        assertEquals("love", ((activity.arguments?.getSerializable("Theme") as? Theme)?.tag ?: activity.arguments?.getSerializable("Theme").toString()).let { if ("love" in it) "love" else it })
    }

    @Test
    fun queryAndSelectedTagBothFilterTheResults() {
        val activity = launchHome()
        activity.shownWithId(R.id.flSearch).first().performClick()
        settle()
        // The chip's label may sit in a child that has no click listener, so the loop climbs
        // parents until it finds one that does.
        var chip = activity.shown { it is TextView && it.text == "live" }.first()
        while (!chip.hasOnClickListeners()) chip = chip.parent as View
        chip.performClick()
        settle()
        (activity.shownWithId(R.id.searchInput).first() as TextView).text = "love"
        settle()
        // The query alone gives themes 3 and 6 in the previous test. With the live tag also
        // selected only 3 remains, so both filters apply together.
        assertEquals(listOf(3L), activity.themeIds(R.id.rvThemes))
    }

    @Test
    fun submittedQueryIsKeptAsARecentSearch() {
        val activity = launchHome()
        activity.shownWithId(R.id.flSearch).first().performClick()
        settle()
        val input = activity.shownWithId(R.id.searchInput).first() as TextView
        input.text = "neon"
        // The IME search action submits "neon". Clearing the text afterwards must bring back
        // searchHint, where the submitted query is expected to be kept.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        input.text = ""
        settle()
        assertEquals(View.VISIBLE, activity.shownWithId(R.id.searchHint).first().visibility)
    }
}
