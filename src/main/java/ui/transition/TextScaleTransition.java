/*
 * A transition that animates a TextView's horizontal scale between scenes. Both capture methods
 * store getScaleX under one key, and only for TextViews. createAnimator reads the two values,
 * treating a missing one as 1.0, and returns a ValueAnimator from start to end with a
 * ScaleUpdateListener on the end view. It returns null when there is nothing to animate.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anim.ScaleUpdateListener;

import java.util.Map;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TextScaleTransition extends Transition {
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The key is shared with captureEndValues, so createAnimator finds both values under
            // the same name.
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        ValueAnimator animator = null;
        // Both scenes must hold a TextView; otherwise null is returned and this view gets no
        // animation.
        if (startValues != null && endValues != null && startValues.view instanceof TextView) {
            View view = endValues.view;
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Map startMap = startValues.values;
                Map endMap = endValues.values;
                Object startObject = startMap.get("android:textscale:scale");
                float endScale = 1.0F;
                float startScale;
                if (startObject != null) {
                    // Example: a start entry of 0.8 and no end entry give startScale 0.8 and
                    // endScale 1.0, so the animator runs from 0.8 to 1.0.
                    startScale = (Float) startMap.get("android:textscale:scale");
                } else {
                    startScale = 1.0F;
                }
                if (endMap.get("android:textscale:scale") != null) {
                    endScale = (Float) endMap.get("android:textscale:scale");
                }
                // Equal scales, such as 1.0 on both sides when neither value was captured, need no
                // animator, so null is returned.
                if (startScale == endScale) {
                    return null;
                }
                animator = ValueAnimator.ofFloat(startScale, endScale);
                // The listener is given the end view, the TextView shown in the new scene.
                animator.addUpdateListener(new ScaleUpdateListener(textView, 3));
            }
        }
        return animator;
    }
}
