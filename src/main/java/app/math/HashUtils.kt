package app.math

object HashUtils {
    /** (a - b) * c + d, e.g. the width of a dot that shrinks as the page offset b grows. */
    @JvmStatic
    fun combine(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d
}
