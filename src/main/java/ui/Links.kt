package ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.util.AppPreferences

/** Opens [url] in the app that views it (the browser); the trailing mask is the callers' default-argument form. */
fun openLink(fragment: Fragment, url: String, @Suppress("UNUSED_PARAMETER") defaults: Int) =
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/**
 * A theme's position in the grid once the inline ads before it are counted: one ad every
 * pref_AdInListInterval themes (app.util.floorDivideByLimit). Example: 10 with an interval of 4
 * gives 12.
 */
fun trueIndex(index: Int): Int = Math.floorDiv(index, AppPreferences.pref_AdInListInterval) + index
