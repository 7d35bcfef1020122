package com.norletor.privarix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.util.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Grants [permissions] to the app, as the user would in the system dialog. */
fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/** A returning launch, run until home shows. */
fun startOnHome(): MainActivity {
    AppPreferences.pref_isFirstTime = false
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

/** Runs the main looper with real time, so that IO threads finish. */
fun settle(rounds: Int = 15) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    Thread.sleep(100)
}

/** The fragment manager of the navigation host, where screens set their results. */
val MainActivity.navHostManager
    get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager

/** The non-blank texts shown under [view], in order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
