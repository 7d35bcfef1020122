package base

import navigation.BackPressHandler

/** A screen with its own analytics screen name that also handles the back press itself. */
interface ScreenConfig : BackPressHandler {
    fun getScreenName(): String?
}
