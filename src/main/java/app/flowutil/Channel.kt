package app.flowutil

/** kotlinx's MutableStateFlow under the name its Kotlin callers use (value, compareAndSet). */
typealias Channel<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
