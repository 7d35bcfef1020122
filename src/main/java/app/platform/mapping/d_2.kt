package app.platform.mapping

/**
 * The collection class map that app.platform.mapping.e_2 reads: read-only to mutable names ([k_2])
 * and Java to Kotlin class ids ([h]), keyed by plain full name. Nothing fills them.
 */
object d_2 {
    val k_2: Map<String, Na.c_2> = emptyMap()
    val h: Map<String, Na.b_2> = emptyMap()
}
