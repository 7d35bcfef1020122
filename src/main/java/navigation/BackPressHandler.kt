package navigation

/** A screen that handles the system back press itself. */
interface BackPressHandler {
    fun onBackPressed()
}
