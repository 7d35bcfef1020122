/*
 * Applies each frame of a ValueAnimator to one of several animated components from a single
 * listener class, with kind choosing the branch and target cast to the type that branch expects.
 * Kinds 0 to 3 read the animated Float and push it into a bar view, an icon's alpha, a shimmer
 * animator and its registered layouts, or a fade indicator. Any other kind treats target as an
 * animated drawable and ignores the animator's own value. If target does not match kind, the cast
 * throws a ClassCastException on the first frame.
 */
package app.dispatch2

import android.animation.ValueAnimator
import animation.AnimatedDrawable
import animation.UpdateMode
import com.android.haki.view.ShimmerLayout
import indicator.FadeIndicator
import shimmer.ShimmerAnimator
import textfield.DropdownIconDelegate
import textfield.IconDelegateBase
import java.lang.ref.WeakReference

class AnimatorUpdateHandler(val target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as AnimatedBarView
                view.animationProgress = valueAnimator.animatedValue as Float
                // Only the view's dirtyBounds are invalidated, so the redraw after a progress
                // change is limited to that region.
                view.invalidate(view.dirtyBounds)
            }
            1 -> {
                val delegate: IconDelegateBase = target as DropdownIconDelegate
                val progress = valueAnimator.animatedValue as Float
                delegate.iconView.setAlpha(progress)
            }
            2 -> {
                val shimmer = valueAnimator.animatedValue as Float
                val animator = target as ShimmerAnimator
                animator.progress = shimmer
                // An explicit iterator is used so that entries whose layout has been
                // garbage-collected can be removed during the same pass.
                val iterator = animator.layouts.iterator()
                while (iterator.hasNext()) {
                    val weakRef = iterator.next() as WeakReference<ShimmerLayout>
                    val layout = weakRef.get()
                    when {
                        layout == null -> iterator.remove()
                        // Visible layouts redraw with the new progress. Layouts that still exist
                        // but are hidden have their shimmer stopped and stay in the list.
                        layout.isShown -> layout.invalidate()
                        else -> layout.stopShimmer()
                    }
                }
            }
            3 -> {
                val indicator = target as FadeIndicator
                val progress = valueAnimator.animatedValue as Float
                // The progress is scaled to an alpha out of 255 and truncated. For example, 0.5
                // gives 127.5, which becomes 127.
                indicator.fadeDrawable.setAlpha((255.0f * progress).toInt())
                indicator.fadeProgress = progress
            }
            else -> {
                val drawable = target as AnimatedDrawable
                // A null updateMode counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidate path. Every other mode copies the animator's current progress into
                // the composition layer, and that step is skipped when there is no layer.
                if ((drawable.updateMode ?: UpdateMode.AUTOMATIC) == UpdateMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.compositionLayer?.setProgress(drawable.animator.currentProgress())
                }
            }
        }
    }
}
