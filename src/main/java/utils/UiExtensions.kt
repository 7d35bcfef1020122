package utils

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import app.util.setAnimationFromFile
import app.util.setVisibleOrGone
import app.util.takeFirst as takeFirstImpl
import java.io.File

/** The view and list helpers of app.util ([app.util.UiExtensionsKt]) under the names this package's callers use. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

fun LottieAnimationView.loadAnimation(file: File) = setAnimationFromFile(file)

fun <T> takeFirst(count: Int, list: List<T>): List<T> = list.takeFirstImpl(count)

fun Float.dpToPx(): Float = app.util.dpToPx(this)
