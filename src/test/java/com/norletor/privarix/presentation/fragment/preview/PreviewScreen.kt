package com.norletor.privarix.presentation.fragment.preview

import com.norletor.privarix.settle
import androidx.navigation.fragment.NavHostFragment
import app.epoxy.BaseFragment
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** The app from its start, with a theme of the backend stand-in opened in the preview as a theme card's click opens it. */
class PreviewScreen(themeId: Long, edit: (Theme) -> Theme = { it }) {
    val activity: MainActivity
    init {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run(20)
        val theme = runBlocking { AppContainer.themeLoader.fetchAllThemes() }.first { it.id == themeId }
        BrasaTraFragment.navigateToBackground(activity.navController, edit(theme), current, null)
        run(20)
    }

    val current: BaseFragment<*>
        get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment as BaseFragment<*>
    val preview get() = current as BrasaTraFragment
    val destination get() = activity.navController.currentDestination?.id

    /** Lets the main looper run with real time, for the backend's and the downloads' IO threads. */
    fun run(times: Int) = settle(times)
}
