package privarix.pager

import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.brasatra.VideoState
import app.lifecycle.PluginRegistry
import com.android.haki.ads.base.Ad

/** Requests this ad for the current activity (nothing when none is shown). */
internal fun Ad.show() {
    val activity = PluginRegistry.activity ?: return
    load(activity, AdRequest(null, 30_000L), object : AdListener {}) {}
}

/** A copy of the preview's video state with the given fields replaced (VideoState.copy's named form). */
internal fun VideoState.copy(
    themeId: Long = this.themeId,
    isPlaying: Boolean = this.isPlaying,
    isLive: Boolean = this.isLive
): VideoState = VideoState.copy(this, themeId, isPlaying, isLive, 0)
