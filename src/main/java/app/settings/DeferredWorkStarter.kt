package app.settings

import android.content.Context

/** Fills a debug-panel row whose value is read in the background (the GAID row). */
object DeferredWorkStarter {
    suspend fun fetchAndDisplay(item: TextFieldItem, context: Context) {
        LoadTextCoroutine(item, context).load()
    }
}
