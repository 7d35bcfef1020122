package ads

import timber.log.Timber

/** Starts the ad networks; [logger] writes its progress to the log. */
class AdsInitializer {
    fun logger(): Logger = Logger

    object Logger {
        fun debug(message: String) {
            Timber.tag("AdsInitializer").d(message)
        }
    }
}
