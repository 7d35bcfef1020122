package base

import navigation.BackPressHandler

/** A screen with its own analytics name that handles the system back press itself. */
interface ScreenConfig : BackPressHandler {
    fun getScreenName(): String?
}
