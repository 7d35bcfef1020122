package ads

import app.ads.pool.AdSession
import timber.log.Timber

/** A screen's banner-load callback (kind: the screen); the screen needs nothing from the result, so it is only logged. */
class BannerCallback(val kind: Int) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        Timber.tag("BannerCallback").d("banner $kind: $session")
    }
}

/** The same callback under the name the image picker's ad slot uses. */
typealias AdViewCallback = BannerCallback
