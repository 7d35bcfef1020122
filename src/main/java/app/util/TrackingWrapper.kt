/*
 * Casts its argument to the type each kind expects and forwards it to action. Kind 5 instead
 * ignores its MediationConfig and passes GdprStatus(true, null). Every kind returns Unit.
 */
package app.util

import ads.placement.EventParams
import app.ads.GdprStatus
import app.ads.MediationConfig
import app.ads.pool.AdSession

/** Forwards events to a tracking callback, one per kind. */
class TrackingWrapper(val kind: Int, val action: ((Any?) -> Any?)?) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> { val b = o as EventParams; action!!.invoke(b); Unit }

        // Only this kind skips a null action; the others fail on !!.
        1 -> { o as AdSession; action?.invoke(o); Unit }

        2 -> { o as EventParams; action!!.invoke(o); Unit }

        3 -> { o as AdSession; action!!.invoke(o); Unit }

        4 -> { o as EventParams; action!!.invoke(o); Unit }

        5 -> {
            o as MediationConfig
            action!!.invoke(GdprStatus(true, null))
            Unit
        }

        else -> {
            o as AdSession; action!!.invoke(o); Unit
        }
    }
}
