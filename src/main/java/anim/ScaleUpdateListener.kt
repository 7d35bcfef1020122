package anim

import android.animation.ValueAnimator
import android.view.View

/**
 * Animator step of a scale transition (kind 3, TextScaleTransition): the animated value becomes
 * the target view's horizontal and vertical scale.
 */
class ScaleUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        (target as View).scaleX = scale
        target.scaleY = scale
    }
}
