/*
 * Lottie failure callback: logs the animation URL that failed to load and, if a fallback URL was
 * given, loads that URL instead.
 */
package app.util

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import timber.log.Timber

class LottieFailureListener(
    val view: LottieAnimationView,
    val url: String,
    val fallbackUrl: String?,
) : LottieListener<Throwable> {
    override fun onResult(t: Throwable) {
        Timber.e("Failed to load animation from $url")
        fallbackUrl?.let { view.setAnimationOrFallback(it) }
    }
}
