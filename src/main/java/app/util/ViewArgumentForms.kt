package app.util

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** [setVisibleOrGone] in the form that takes the view as its first argument. */
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

/** The Lottie button animation from [url], else [fallbackUrl] (the bundled default), with the view as the first argument. */
fun setAnimationWithBackup(view: LottieAnimationView, url: String, fallbackUrl: String?) =
    view.setAnimationOrFallback(url, fallbackUrl)
