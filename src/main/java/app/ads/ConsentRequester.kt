package app.ads

import android.app.Activity
import timber.log.Timber

/** A further consent step of the consent chain (MultiActionLambda 2): its log, and the request that reports back to [onDone]. */
interface ConsentRequester {
    fun getLogger(): Timber.Tree

    fun requestConsent(activity: Activity, onDone: (Any?) -> Any?)
}
