package com.norletor.privarix

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric (its host here); not part of the test suite. Run through the
 * README's start command: it starts the backend stand-in and points the app at it, creates the
 * manifest's providers as the OS does at process start ([installManifestProviders]), resolves the
 * manifest's launcher intent, starts that activity, lets the main looper run, and prints the
 * current destination and the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The theme backend is the stand-in on this machine (stubs/backend), on a free loopback port.
        val backend = backend.StandInBackend().start()
        com.norletor.privarix.data.AppContainer.backendUrl = backend.baseUrl
        com.norletor.privarix.data.AppContainer.backendKey = backend.apiKey
        val context = RuntimeEnvironment.getApplication()
        installManifestProviders()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val destination = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<androidx.navigation.fragment.NavHostFragment>()?.firstOrNull()?.navController?.currentDestination
        println("Activity: ${activity.javaClass.name}")
        println("Destination: ${destination?.let { context.resources.getResourceEntryName(it.id) }} (${destination?.label ?: destination?.displayName})")
        println("On screen:")
        printTexts(activity.window.decorView, "  ")
        backend.stop()
    }

    private fun printTexts(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}

/**
 * Creates the manifest's content providers, as the OS does when it starts the app's process and
 * before any activity (Robolectric creates none): androidx.startup's InitializationProvider runs
 * the manifest's initializers (the process lifecycle, the app update check).
 */
fun installManifestProviders() {
    val context = RuntimeEnvironment.getApplication()
    val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    for (info in providers) {
        Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
    }
}
