package pa

/**
 * Holds [a], the empty set of annotations.
 */
object g_2 {
    val a: h_2 = object : h_2 {}
}
