package com.norletor.privarix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Grants [permissions] to the app, as the user would in the system dialog. */
fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)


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
