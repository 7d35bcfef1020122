package animation

import com.airbnb.lottie.LottieComposition

/** A Lottie animation that Glide decoded from a JSON stream. */
class AnimationSource(val composition: LottieComposition)
