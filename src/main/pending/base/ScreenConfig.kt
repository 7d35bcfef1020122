package base

/** A screen that handles the back press itself. */
typealias ScreenConfig = navigation.BackPressHandler
