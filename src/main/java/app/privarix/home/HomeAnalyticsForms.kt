package app.privarix.home

import ads.placement.EventParams
import analytics.Analytics
import app.ads.pool.AdSession
import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Category

// The façade's calls (app.analytics.Analytics) under the object name this package's callers use.

fun Analytics.logEvent(eventName: String, params: ((EventParams) -> Any?)? = null, onLogged: ((AdSession) -> Any?)? = null) =
    app.analytics.Analytics.logEvent(eventName, params, onLogged)

/** The home feed's trending grid ([loadThemes]): the themes of [category], the trending ones when it is null. */
val ThemeListViewModel.repository: ThemeLoader get() = themeRepository

suspend fun ThemeLoader.fetchThemes(category: Category?) = fetchThemesByCategory(category ?: Category.hotCategory)
