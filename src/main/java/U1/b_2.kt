package U1

/** The startup library's component initializer, under the name the update initializer uses. */
typealias b_2<T> = androidx.startup.Initializer<T>
