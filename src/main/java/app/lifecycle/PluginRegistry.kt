/*
 * Holds the shared state that LifecycleDispatcher reads and writes: the observer list, the current
 * and main activity references, and whether the application has been created.
 */
package app.lifecycle

import app.analytics.Analytics
import android.app.Activity
import app.logging.TagLogger
import app.delegates.WeakRefDelegate
import java.util.Collections
import timber.log.Timber

object PluginRegistry {

    private val logger = TagLogger("HakiLifecycleOwner")
    val log by logger

    var initialized = false

    var _activity: Activity? by WeakRefDelegate()
    /**
     * Prefers a live main activity; otherwise returns _activity only while it is neither finishing
     * nor destroyed, else null.
     */
    val activity: Activity? get() = mainActivity ?: _activity?.takeIf { !it.isFinishing && !it.isDestroyed }
    var _mainActivity: Activity? by WeakRefDelegate()
    val mainActivity: Activity? get() = _mainActivity?.takeIf { !it.isFinishing && !it.isDestroyed }

    val observers: MutableList<LifecycleObserver> =
        Collections.synchronizedList(mutableListOf<LifecycleObserver>())
    val dispatcher: LifecycleDispatcher = LifecycleDispatcher()

    fun addObserver(observer: LifecycleObserver) {
        Timber.d("Plugin new module: $observer")
        observers.add(observer)
        // Runs after the add, so the observer is already in the list; the initialized check lets a
        // late observer receive the onApplicationCreated call it otherwise missed.
        observer.onAppAttached(Analytics.application(), PluginRegistry)
        if (initialized) {
            observer.onApplicationCreated(Analytics.application())
        }
    }

}
