package app.ads.pool

import android.view.ViewGroup

/** One request for an ad: the view that will host it (none for fullscreen ads) and the time limit. */
class AdRequest(val view: ViewGroup?, val timeout: Long) {
    var state = AdRequestState.IDLE
}
