package J

/** androidx.core's context helpers, under the name the update worker uses. */
typealias d_2 = androidx.core.content.ContextCompat
