package app.navigation

import androidx.activity.OnBackPressedCallback
import navigation.BackPressHandler

/** Hands the activity's back press to the screen that registered it. */
class BackPressCallback(private val handler: BackPressHandler) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = handler.onBackPressed()
}
