/*
 * Android UI helpers for dialogs, Lottie or Glide loading, gradient text, click ripples, sharing,
 * and small list and unit conversions. setAnimationOrFallback works with LottieFailureListener:
 * asynchronous load failures come back through the listener, while synchronous ones are caught
 * locally. Both paths retry once with the fallback. Several helpers use AppContextHolder.context
 * rather than the receiver's context.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dispatch2.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import common.AppContextHolder
import java.io.FileInputStream
import timber.log.Timber
import java.io.File
import kotlin.math.cos
import kotlin.math.sin

fun FragmentManager.dismissDialogFragment(tag: String) {
    // Lookup or dismissal errors are printed and swallowed. dismissAllowingStateLoss avoids the
    // IllegalStateException a plain dismiss throws after state is saved. A non-dialog fragment
    // under the tag is left alone.
    try {
        if (findFragmentByTag(tag) != null) {
            (findFragmentByTag(tag) as? DialogFragment)?.run {
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T> List<T>.invokeIfNotEmpty(block: (List<T>) -> Unit) {
    takeIf(List<T>::isNotEmpty)?.let(block)
}

fun LottieAnimationView.setAnimationFromFile(file: File) {
    when {
        // A missing file is ignored. A .json file is read fully into memory and given to Lottie
        // with its absolute path as the cache key. Any other extension is decoded by Glide as a
        // Drawable.
        file.exists() -> if (file.absolutePath.endsWith(".json")) {
            setAnimation(
                file.bufferedReader().use { it.readText() }.byteInputStream(),
                file.absolutePath,
            )
            playAnimation()
        } else {
            Glide.with(context)
                .`as`(Drawable::class.java)
                .load(file)
                .into(this)
        }

        else -> return
    }
}

fun LottieAnimationView.setAnimationOrFallback(
    url: String,
    fallbackUrl: String? = null
) {
    // Non-JSON URLs go straight to Glide with no failure listener, so fallbackUrl is never used
    // for them.
    if (!url.endsWith(".json")) {
        Glide.with(context)
            .load(url)
            .into(this)
        return
    }
    try {
        // The listener catches asynchronous failures, mainly from setAnimationFromUrl. Its retry,
        // like the catches below, passes no fallback. For example, a failing https .json with
        // fallback anim.json is retried once as asset anim.json and then stops.
        setFailureListener(
            LottieFailureListener(
                view = this,
                url = url,
                fallbackUrl = fallbackUrl,
            )
        )
        when {
            url.startsWith("http") -> try {
                setAnimationFromUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
                fallbackUrl?.let { setAnimationOrFallback(it) }
            }

            // These URIs (android.resource://, file://) are opened through the content resolver;
            // any other string goes to setAnimation as an asset name.
            url.startsWith("android") ||
                    url.startsWith("file") -> context.contentResolver.openInputStream(Uri.parse(url))!!.let { stream ->
                setAnimation(stream, url)
            }

            else -> setAnimation(url)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        fallbackUrl?.let { setAnimationOrFallback(it) }
    }
}

fun TextView.setGradientText(enabled: Boolean) {
    if (enabled) {
        val textWidth = paint.measureText(text.toString())
        // With the fixed 90° angle the end point is about (0, textSize), so the gradient runs top
        // to bottom over one line height and REPEAT tiles it on taller text. For example, width
        // 200 and textSize 40 end near (0, 40).
        paint.shader = LinearGradient(
            0f,
            0f,
            (cos(Math.toRadians(90.0)) * textWidth).toFloat(),
            (sin(Math.toRadians(90.0)) * paint.textSize).toFloat(),
            intArrayOf(-8041729, -43569),
            null,
            Shader.TileMode.REPEAT
        )
    } else {
        paint.shader = null
    }
}

fun View.setOnClickRippleListener(onClicked: () -> Unit) {
    val ripple = background
    // Each layout pass builds a new ripple foreground from the captured background, and clicks go
    // to ClickDispatcher with onClicked.
    addOnLayoutChangeListener(
        RippleLayoutListener(
            background = ripple,
            view = this,
            colorRes = R.color.ripple_color,
        ),
    )
    setOnClickListener(ClickDispatcher(onClicked, 9))
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) VISIBLE else GONE
}

fun Fragment.shareApp(packageName: String? = null) {
    val name = getString(R.string.app_name)
    val url =
        "https://play.google.com/store/apps/details?id=${AppContextHolder.context.packageName}"
    val inviteMessage =
        "You can try the $name app, it has many great features!$url"
    val shareIntent = Intent(ACTION_SEND).apply {
        type = "text/plain"
        addFlags(FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        putExtra(
            EXTRA_SUBJECT,
            AppContextHolder.context
                .applicationInfo
                .loadLabel(AppContextHolder.context.packageManager)
        )
        putExtra(EXTRA_TEXT, inviteMessage)
    }
    // If the packageName app is installed, the share goes straight to it with the same subject and
    // text. Otherwise NameNotFoundException yields null and the system chooser is used.
    val chooser = packageName?.let target@{ target ->
        try {
            requireContext().packageManager.getPackageInfo(target, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return@target null
        }
        Intent().apply {
            action = ACTION_SEND
            `package` = target
            putExtra(
                EXTRA_SUBJECT,
                shareIntent.getStringExtra(EXTRA_SUBJECT)
            )
            putExtra(
                EXTRA_TEXT,
                shareIntent.getStringExtra(EXTRA_TEXT)
            )
            type = "text/plain"
        }
    } ?: Intent.createChooser(shareIntent, getString(R.string.app_name))
    try {
        AppContextHolder.context.run {
            chooser.apply {
                // The activity starts from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK. When no app can handle the intent, a toast is shown
                // instead.
                addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
        }
    } catch (throwable: ActivityNotFoundException) {
        Toast.makeText(
            AppContextHolder.context,
            "No app found to share",
            LENGTH_SHORT,
        ).show()
        Timber.e(throwable, "Activity not found to handle intent")
    }
}

/**
 * Clamps count to size, so a count of 5 on three items becomes take(3). A negative count still
 * reaches take, which throws IllegalArgumentException.
 */
fun <T> List<T>.takeFirst(count: Int): List<T> = take(count.takeIf { it <= size } ?: size)

/**
 * Uses the app's display density; for example, 8dp at density 2.0 gives 16px.
 */
fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    AppContextHolder.context.resources.displayMetrics
)

fun Context.openPlayStore() {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
    )
}

/**
 * Adds the number of whole intervals to the value. With an interval of 5, 12 gives 2 + 12 = 14 and
 * -1 gives -1 + -1 = -2. An interval of 0 throws ArithmeticException.
 */
fun Int.floorDivideByLimit(): Int = Math.floorDiv(
    this,
    AppPreferences.pref_AdInListInterval
) + this
