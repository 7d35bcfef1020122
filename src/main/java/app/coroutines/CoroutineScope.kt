package app.coroutines

/** Kotlin's coroutine scope, under the name the pool's coroutines use. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
