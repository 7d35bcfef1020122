package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/** The activity's navigation host fragment, if it has one among its fragments. */
internal fun navHostOf(activity: Activity): NavHostFragment? =
    (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is NavHostFragment } as NavHostFragment?
