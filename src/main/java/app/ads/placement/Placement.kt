package app.ads.placement

import app.logging.TagLogger
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import timber.log.Timber

/**
 * One ad placement: the values a caller asks for, then overridden by local config, the remote
 * primary placements and the placement's own remote key, the most specific source winning.
 */
class Placement(val id: String) {

    /** A setting of the placement; [update] takes the first non-null of remote, primary, local. */
    class Value<T>(initial: T) {
        var value: T = initial
            private set

        fun set(newValue: T) {
            value = newValue
        }

        fun update(local: T?, primary: T?, remote: T?) {
            value = remote ?: primary ?: local ?: value
        }

        override fun toString() = value.toString()
    }

    val log: Timber.Tree by TagLogger("Placement-$id")

    val isEnable = Value(true)
    val adType = Value(AdType.EMPTY)
    val network = Value<Network?>(null)
    val unitId = Value<String?>(null)
    /** Least time between two shows of this placement, in milliseconds. */
    val time = Value<Long?>(null)

    override fun toString() =
        "Placement(id=$id, enable=$isEnable, adType=$adType, network=$network, unitId=$unitId, frequency=$time)"
}
