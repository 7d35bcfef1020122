package app.privarix.home

import ads.placement.EventParams
import analytics.Analytics
import app.ads.pool.AdSession
import converters.GsonConverters

// The façade's calls (app.analytics.Analytics) under the object name this package's callers use.

fun Analytics.logEvent(eventName: String, params: ((EventParams) -> Any?)? = null, onLogged: ((AdSession) -> Any?)? = null) =
    app.analytics.Analytics.logEvent(eventName, params, onLogged)

/** The home feed's category load ([loadThemes]): the top-level categories when [ThemeListViewModel.repository] is asked for null. */
val ThemeListViewModel.repository: GsonConverters get() = categoryRepository

suspend fun GsonConverters.fetchThemes(parentId: Long?) = getCategories(parentId)
