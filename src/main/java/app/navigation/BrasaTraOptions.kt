package app.navigation

import androidx.navigation.NavOptions

/**
 * Navigation options in the order of NavOptions' own fields (its constructor is internal to the
 * library): single top, restore state, pop up to [popUpToId] (inclusive, save state), then the
 * enter, exit, pop-enter and pop-exit animations (-1 for none).
 */
fun BrasaTraOptions(
    singleTop: Boolean, restoreState: Boolean, popUpToId: Int, popUpToInclusive: Boolean,
    popUpToSaveState: Boolean, enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int,
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setRestoreState(restoreState)
    .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
    .setEnterAnim(enterAnim).setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
    .build()
