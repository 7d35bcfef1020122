package app.ads.widget

/** A part of a native ad view that redraws itself when the ad behind it changes. */
interface Refreshable {
    fun refresh()
}
