package app.ads.pool

/**
 * Hooks that the interceptors of a placement install on one load: [onAdShowed] runs when the ad
 * comes on screen, [onAdClosed] when it closes, [writer] when its session is created.
 */
class AdVisitor {
    var onAdShowed: ((Any?) -> Unit)? = null
    var onAdClosed: ((Any?) -> Unit)? = null
    var writer: ((Any?) -> Unit)? = null
}
