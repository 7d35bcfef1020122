/*
 * Forwards each call to the app.util helper it renames and adds no logic of its own, so callers in
 * this package reach the shared view helpers under their own names.
 */
package util

import android.view.View
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import app.util.dismissDialogFragment as dismissDialogFragmentImpl
import app.util.setAnimationOrFallback
import app.util.setOnClickRippleListener as setOnClickRippleListenerImpl
import app.util.setVisibleOrGone as setVisibleOrGoneImpl

/** The view helpers of app.util ([app.util.UiExtensionsKt]) under the names this package's callers use. */
fun LottieAnimationView.setAnimationWithBackup(url: String, fallbackUrl: String? = null) =
    setAnimationOrFallback(url, fallbackUrl)

fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGoneImpl(visible)

/**
 * Calls the same helper as setVisibleOrGone, so the two names behave alike.
 */
fun View.setVisible(visible: Boolean) = setVisibleOrGoneImpl(visible)

fun FragmentManager.dismissDialogFragment(tag: String) = dismissDialogFragmentImpl(tag)

fun View.setOnClickRippleListener(onClicked: () -> Any?) = setOnClickRippleListenerImpl { onClicked() }

/** This many dp in pixels. */
val Float.dp: Float get() = app.util.dpToPx(this)
