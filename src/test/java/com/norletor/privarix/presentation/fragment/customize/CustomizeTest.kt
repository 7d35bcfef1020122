/*
 * Opens the Customize tab on a launched MainActivity, then walks the view tree to find epoxy items
 * by model type and clicks them. It checks the destination and the Theme argument the preview
 * receives. setUp does the launch and the tab click, so every test starts on Customize. click()
 * only drains the main looper after the press, while the other steps use run(), which calls
 * settle(20).
 */
package com.norletor.privarix.presentation.fragment.customize

import com.norletor.privarix.settle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.AvatarItem
import app.items.CallBackgroundItem
import app.util.AppPreferences
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.model.CallTheme
import customize.ui.SectionHeaderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Customize's sections and see-all screens; a pick opens the preview, or returns to the preview that asked for it. */
@RunWith(RobolectricTestRunner::class)
class CustomizeTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run()
        activity.findViewById<View>(R.id.menuCustom)!!.performClick()
        run()
    }

    private fun run() = settle(20)

    /** The shown views whose epoxy model is of [type], in screen order. */
    private fun views(type: Class<out EpoxyModel<*>>, root: View = activity.window.decorView): List<View> {
        val parent = root.parent
        // A view counts only when it is a direct child of a RecyclerView and its view holder's
        // model is of the given type. The recursion still descends into it, so items in nested
        // lists are found too.
        val own = if (parent is RecyclerView && type.isInstance((parent.getChildViewHolder(root) as? EpoxyViewHolder)?.model)) listOf(root) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { views(type, root.getChildAt(it)) } else emptyList()
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the Theme argument of the top back-stack entry, and throws if the preview was not
     * opened with one.
     */
    private val previewTheme get() = activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("Theme") as CallTheme

    @Test
    fun avatarSeeAllPickOpensThePreviewWithThatAvatar() {
        // The sections' headers: Button, Avatar, then Background, once all three have loaded.
        repeat(5) { if (views(SectionHeaderItem::class.java).size < 3) run() }
        // Index 1 is the Avatar header, and clicking it opens the avatar see-all list.
        click(views(SectionHeaderItem::class.java)[1])
        run()
        assertEquals(R.id.seeAllAvatarFragment, activity.navController.currentDestination?.id)
        val avatar = views(AvatarItem::class.java).last()
        // The url is read from the item's model before the click, so it can be compared with the
        // preview's avatarUrl afterwards.
        val url = ((avatar.parent as RecyclerView).getChildViewHolder(avatar) as EpoxyViewHolder).model.let { (it as AvatarItem).avatar.url }

        click(avatar)
        assertEquals(R.id.preview_fragment, activity.navController.currentDestination?.id)
        assertEquals(url, previewTheme.avatarUrl)
    }

    @Test
    fun backgroundPickedForAPreviewReturnsToThatPreview() {
        // Scrolling brings the background section on screen, because views() finds only items that
        // are attached.
        activity.findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(8)
        run()
        click(views(CallBackgroundItem::class.java).first())
        assertEquals(R.id.preview_fragment, activity.navController.currentDestination?.id)
        val firstPreview = activity.navController.currentBackStackEntry
        activity.showBackgroundMenu()
        run()
        assertNotEquals(R.id.preview_fragment, activity.navController.currentDestination?.id)

        click(views(CallBackgroundItem::class.java).first())
        // The same back-stack entry means the pick returned to the waiting preview instead of
        // opening a new one.
        assertEquals(firstPreview, activity.navController.currentBackStackEntry)
    }
}
