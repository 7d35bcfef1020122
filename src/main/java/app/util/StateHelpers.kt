package app.util

/** List-section helpers of the Customize screen (LambdaDispatcher 12). */
object StateHelpers {
    /** At most the first [count] items. */
    fun <T> limit(count: Int, items: List<T>): List<T> = items.take(count)

    /** Hands the items to [section] once there are any; an empty (not yet loaded) list adds nothing. */
    fun <T> ifLoaded(items: List<T>, section: (List<T>) -> Unit) {
        if (items.isNotEmpty()) section(items)
    }
}
