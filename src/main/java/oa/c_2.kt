package oa

/**
 * A classifier; app.platform.mapping.e_2 walks up its supertypes ([a] then [TypeConstructor.l]).
 */
interface c_2 {
    fun a(): TypeConstructor

    interface TypeConstructor {
        fun l(): Collection<*>
    }
}
