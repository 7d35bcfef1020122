package com.android.haki.ads.base

/** Base of an enum's companion that finds an entry by the value [selector] gives it. */
abstract class EnumeratedEntity<E : Enum<E>, V>(private val selector: (E) -> V) {
    @Suppress("UNCHECKED_CAST")
    fun from(value: V?): E? =
        (javaClass.enclosingClass.enumConstants as Array<E>).firstOrNull { selector(it) == value }
}
