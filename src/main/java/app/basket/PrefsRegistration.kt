package app.basket

import kotlin.reflect.KProperty

/** Registers a preference delegate with its owner's file when it is bound, so syncPrefs can update it. */
operator fun <P : PrefsProperty<*>> P.provideDelegate(thisRef: Any?, property: KProperty<*>): P = apply { register(thisRef, property) }
