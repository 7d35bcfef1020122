package com.norletor.privarix

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.util.AppPreferences
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper with real time between rounds, so the backend's IO threads can answer. */
fun settle(rounds: Int = 15) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    Thread.sleep(100)
}

/** A returning launch through MainActivity (backend stand-in in use), settled on the home screen. */
fun launchHome(): MainActivity {
    TestBackend.use()
    AppPreferences.pref_isFirstTime = false
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(25) }
}

val MainActivity.destinationId get() = navController.currentDestination?.id

val MainActivity.arguments get() = navController.currentBackStackEntry?.arguments

/** The shown views under the navigation host that [match], in layout order. */
fun MainActivity.shown(match: (View) -> Boolean): List<View> {
    val found = mutableListOf<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (match(view)) found += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(findViewById(R.id.fragmentContainer)!!)
    return found
}

fun MainActivity.shownWithId(id: Int) = shown { it.id == id }

/** A finger's tap on [child] (a direct child of this row), dispatched through the row as a touch reaches it. */
fun View.tapOn(child: View) {
    val x = child.left + child.width / 2f
    val y = child.top + child.height / 2f
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}

/** The models an Epoxy list shows. */
val EpoxyRecyclerView.models: List<EpoxyModel<*>> get() = (adapter as EpoxyControllerAdapter).copyOfModels
