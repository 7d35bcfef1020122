package app.ads.show

import android.app.Activity
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import com.android.haki.ads.base.Ad

/** Shows a fullscreen ad: requests it for [activity] and hands its session to [onDone] once it ends. */
object AdShowHelper {
    fun show(
        ad: Ad,
        activity: Activity,
        request: AdRequest,
        onDone: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ) = ad.load(activity, request, object : AdListener {}) { onDone(it) }
}
