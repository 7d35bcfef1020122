package app.platform.mapping

/**
 * Holds [f], the key under which a module offers its built-ins package fragments (ra.x_2).
 */
object g_2 {
    val f = Any()
}
