/*
 * Fans out activity, application, ad-session and logging callbacks to every observer in
 * PluginRegistry.observers, while keeping the registry's stored activity references and
 * initialized flag up to date. For create, start, resume, pause, stop and destroy it first sends
 * the matching Lifecycle.Event through dispatchActivityEvent, so each observer sees the generic
 * event before the named callback. Start and resume record the activity in _activity, and destroy
 * clears whichever stored reference equals the destroyed activity. Application creation sets
 * initialized so that PluginRegistry.addObserver can replay it to later observers, while the
 * pre/post and ad-session callbacks only forward.
 */
package app.lifecycle

import app.ads.placement.Placement as AdPlacement
import app.ads.pool.AdSession
import app.analytics.HakiApplication
import app.lifecycle.PluginRegistry._activity
import app.lifecycle.PluginRegistry._mainActivity
import app.lifecycle.PluginRegistry.log
import app.lifecycle.PluginRegistry.observers
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Forwards every callback to all observers registered in PluginRegistry.
class LifecycleDispatcher : LifecycleObserver {

    /**
     * Also called by the six transition callbacks below, so for those events each observer gets
     * this generic call followed by the named one.
     */
    override fun dispatchActivityEvent(activity: Activity, event: Lifecycle.Event) {
        observers.forEach { it.dispatchActivityEvent(activity, event) }
    }

    override fun onSessionCreated(placement: AdPlacement?, session: AdSession) {
        observers.forEach { it.onSessionCreated(placement, session) }
    }

    override fun onSessionLoaded(session: AdSession) {
        observers.forEach { it.onSessionLoaded(session) }
    }

    override fun onSessionShown(session: AdSession) {
        observers.forEach { it.onSessionShown(session) }
    }

    override fun onSessionClosed(placement: AdPlacement?, session: AdSession) {
        observers.forEach { it.onSessionClosed(placement, session) }
    }

    /**
     * Logged at verbose level before forwarding, so the entry appears even when no observer is
     * registered.
     */
    override fun onLogged(name: String?, throwable: Throwable?, attrs: Bundle?) {
        log.v("onLogged: $name - $throwable - $attrs")
        observers.forEach { it.onLogged(name, throwable, attrs) }
    }

    /**
     * Passes the owner's event straight through without touching the stored activity references,
     * unlike the activity callbacks.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        observers.forEach { it.onStateChanged(source, event) }
    }

    /**
     * PluginRegistry.addObserver also calls this directly on each newly added observer, passing
     * the registry itself as the handler.
     */
    override fun onAppAttached(app: HakiApplication?, handler: PluginRegistry) {
        observers.forEach { it.onAppAttached(app, handler) }
    }

    override fun onSessionPaused(placement: AdPlacement?, session: AdSession) {
        observers.forEach { it.onSessionPaused(placement, session) }
    }

    override fun onSessionResumed(placement: AdPlacement?, session: AdSession) {
        observers.forEach { it.onSessionResumed(placement, session) }
    }

    override fun onSessionEnded(session: AdSession) {
        observers.forEach { it.onSessionEnded(session) }
    }

    /**
     * For example, a newly created activity produces dispatchActivityEvent(activity, ON_CREATE) on
     * every observer, then onActivityCreated with the same saved state.
     */
    override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
        dispatchActivityEvent(activity, Lifecycle.Event.ON_CREATE)
        observers.forEach { it.onActivityCreated(activity, savedState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only on a match, so destroying an older activity after a newer one started
        // leaves the newer reference in place; clearing happens before observers run, so they no
        // longer read this activity from the stored fields.
        if (_activity == activity) {
            _activity = null
        }
        // Checked separately from _activity because the same activity can be held in both fields.
        if (activity == _mainActivity) {
            _mainActivity = null
        }
        dispatchActivityEvent(activity, Lifecycle.Event.ON_DESTROY)
        observers.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        dispatchActivityEvent(activity, Lifecycle.Event.ON_PAUSE)
        observers.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityPostCreated(activity: Activity, savedState: Bundle?) {
        observers.forEach { it.onActivityPostCreated(activity, savedState) }
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        observers.forEach { it.onActivityPostDestroyed(activity) }
    }

    override fun onActivityPostPaused(activity: Activity) {
        observers.forEach { it.onActivityPostPaused(activity) }
    }

    override fun onActivityPostResumed(activity: Activity) {
        observers.forEach { it.onActivityPostResumed(activity) }
    }

    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        observers.forEach { it.onActivityPostSaveInstanceState(activity, outState) }
    }

    override fun onActivityPostStarted(activity: Activity) {
        observers.forEach { it.onActivityPostStarted(activity) }
    }

    override fun onActivityPostStopped(activity: Activity) {
        observers.forEach { it.onActivityPostStopped(activity) }
    }

    override fun onActivityPreCreated(activity: Activity, savedState: Bundle?) {
        observers.forEach { it.onActivityPreCreated(activity, savedState) }
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        observers.forEach { it.onActivityPreDestroyed(activity) }
    }

    override fun onActivityPrePaused(activity: Activity) {
        observers.forEach { it.onActivityPrePaused(activity) }
    }

    override fun onActivityPreResumed(activity: Activity) {
        observers.forEach { it.onActivityPreResumed(activity) }
    }

    override fun onActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {
        observers.forEach { it.onActivityPreSaveInstanceState(activity, outState) }
    }

    override fun onActivityPreStarted(activity: Activity) {
        observers.forEach { it.onActivityPreStarted(activity) }
    }

    override fun onActivityPreStopped(activity: Activity) {
        observers.forEach { it.onActivityPreStopped(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        // Set before observers run so they can read this activity through PluginRegistry.activity,
        // unless a live main activity takes precedence.
        _activity = activity
        dispatchActivityEvent(activity, Lifecycle.Event.ON_RESUME)
        observers.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        observers.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        // Start also records the activity, so an activity that is started but not yet resumed is
        // already the stored one.
        _activity = activity
        dispatchActivityEvent(activity, Lifecycle.Event.ON_START)
        observers.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        dispatchActivityEvent(activity, Lifecycle.Event.ON_STOP)
        observers.forEach { it.onActivityStopped(activity) }
    }

    override fun onSessionDismissed(session: AdSession) {
        observers.forEach { it.onSessionDismissed(session) }
    }

    override fun onSessionRefreshed(session: AdSession) {
        observers.forEach { it.onSessionRefreshed(session) }
    }

    override fun onApplicationCreated(application: Application) {
        // Set before forwarding; from then on addObserver replays onApplicationCreated, so
        // observers registered after this point still receive it.
        PluginRegistry.initialized = true
        observers.forEach { it.onApplicationCreated(application) }
    }

    override fun onSessionFailed(placement: AdPlacement?, session: AdSession) {
        observers.forEach { it.onSessionFailed(placement, session) }
    }

    override fun onSessionFilled(placement: AdPlacement?, session: AdSession) {
        observers.forEach { it.onSessionFilled(placement, session) }
    }

    override fun onSessionUpdated(session: AdSession) {
        observers.forEach { it.onSessionUpdated(session) }
    }

    override fun onEventRecorded(name: String, throwable: Throwable?, bundle: Bundle) {
        // Same verbose logging as onLogged, but here the name and bundle are non-null.
        log.v("onEventRecorded: $name - $throwable - $bundle")
        observers.forEach { it.onEventRecorded(name, throwable, bundle) }
    }

}
